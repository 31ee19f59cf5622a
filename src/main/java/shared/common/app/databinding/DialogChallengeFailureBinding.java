/*
 * Binds the challenge-failure dialog layout. Both inflate forms build the tree, add it to a parent
 * only when asked, then pass it to bind. bind requires btn_close and btn_ok, so a layout missing
 * either fails the same way from either entry point.
 */
package shared.common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.phone.sing.grace.vocal.R;

/**
 * Typed references to views in R.layout.dialog_challenge_failure, with a LinearLayout root.
 */
public final class DialogChallengeFailureBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final ImageView btnClose;
   @NonNull
   public final TextView btnOk;

   public DialogChallengeFailureBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnOk) {
      this.rootView = rootView;
      this.btnClose = btnClose;
      this.btnOk = btnOk;
   }

   @NonNull
   public static DialogChallengeFailureBinding bind(@NonNull View rootView) {
      // id is updated before each lookup, so on failure it names the first view found missing:
      // btn_close if absent, otherwise btn_ok.
      int id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose != null) {
         id = R.id.btn_ok;
         TextView btnOk = rootView.findViewById(id);
         if (btnOk != null) {
            return new DialogChallengeFailureBinding((LinearLayout)rootView, btnClose, btnOk);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogChallengeFailureBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent, so the root is returned detached and without layout params from a
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogChallengeFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attach false and adds the view itself. The root takes layout params
      // from the parent, but is added only when attachToParent asks.
      View root = inflater.inflate(R.layout.dialog_challenge_failure, parent, false);
      if (attachToParent) {
         // attachToParent true requires a non-null parent.
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
