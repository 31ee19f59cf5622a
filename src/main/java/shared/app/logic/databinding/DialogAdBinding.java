/*
 * Typed references for the ad prompt. bind resolves the button row, the content text and both
 * buttons under a LinearLayout root, so AdDialog can set text, orientation and clicks directly.
 */
package shared.app.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.phone.sing.grace.vocal.R;

/** Typed references to views in R.layout.dialog_ad. */
public final class DialogAdBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final LinearLayout llButtons;
   @NonNull
   public final TextView tvContent;
   @NonNull
   public final TextView tvNegative;
   @NonNull
   public final TextView tvPositive;

   /**
    * Public, for callers that already hold the views and need no lookups.
    */
   public DialogAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llButtons, @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
      this.rootView = rootView;
      this.llButtons = llButtons;
      this.tvContent = tvContent;
      this.tvNegative = tvNegative;
      this.tvPositive = tvPositive;
   }

   @NonNull
   public static DialogAdBinding bind(@NonNull View rootView) {
      // Lookups run in a fixed order, with id updated before each one, so a failure reports the
      // first absent view. For example, if only tv_negative is absent, the error names
      // tv_negative.
      int id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons != null) {
         id = R.id.tv_content;
         TextView tvContent = rootView.findViewById(id);
         if (tvContent != null) {
            id = R.id.tv_negative;
            TextView tvNegative = rootView.findViewById(id);
            if (tvNegative != null) {
               id = R.id.tv_positive;
               TextView tvPositive = rootView.findViewById(id);
               if (tvPositive != null) {
                  // The cast needs the layout's top element to be a LinearLayout.
                  return new DialogAdBinding((LinearLayout)rootView, llButtons, tvContent, tvNegative, tvPositive);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      // Fails at bind time with the missing view's resource name instead of leaving a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
      // Built with no parent; BaseDialog hands the root to setContentView.
      return bind(inflater.inflate(R.layout.dialog_ad, null, false));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
