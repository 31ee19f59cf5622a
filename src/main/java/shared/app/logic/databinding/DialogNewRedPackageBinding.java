/*
 * Binds the red-package dialog layout to typed fields. inflate builds the view tree with no parent
 * and hands it to bind. bind looks up tv_confirm and wraps it, with the root, in a new binding.
 * getRoot returns that root.
 */
package shared.app.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.phone.sing.grace.vocal.R;

/** Typed references to views in R.layout.dialog_new_red_package. */
public final class DialogNewRedPackageBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final TextView tvConfirm;

   public DialogNewRedPackageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm) {
      this.rootView = rootView;
      this.tvConfirm = tvConfirm;
   }

   @NonNull
   public static DialogNewRedPackageBinding bind(@NonNull View rootView) {
      // The id is kept in a variable so the failure path below can name the view that is missing.
      int id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm != null) {
         return new DialogNewRedPackageBinding((LinearLayout)rootView, tvConfirm);
      }

      // Reached only when tv_confirm is absent. getResourceName turns the id into its resource
      // name, so the error names the view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogNewRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflating with a null parent and attachToParent false returns the layout's own root,
      // unattached, so bind receives that root.
      return bind(inflater.inflate(R.layout.dialog_new_red_package, null, false));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
