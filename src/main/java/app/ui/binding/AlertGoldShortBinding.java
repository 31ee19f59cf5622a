/*
 * Binds the alert_gold_short layout, whose root is a ConstraintLayout, keeping only the button and
 * close image as fields. inflate builds the tree detached and passes it to bind, which requires
 * six ids in a fixed order. bind either constructs the binding or throws a NullPointerException
 * that names the first missing id. The content layout, ad frame, subtitle and title must exist,
 * but they are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.phone.sing.grace.vocal.R;

public final class AlertGoldShortBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView button;
   @NonNull
   public final ImageView ivClose;

   /**
    * Accepts seven views but keeps three; clContent, flAd, tvSubtitle and tvTitle serve only to
    * make bind demand their presence.
    */
   public AlertGoldShortBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button, @NonNull ConstraintLayout clContent, @NonNull FrameLayout flAd, @NonNull ImageView ivClose, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.button = button;
      this.ivClose = ivClose;
   }

   /**
    * Lookups run in the order button, cl_content, fl_ad, iv_close, tv_subtitle, tv_title, and the
    * first null stops the chain with id still set to it. So a layout lacking fl_ad reports fl_ad
    * even if later views are also missing.
    */
   @NonNull
   public static AlertGoldShortBinding bind(@NonNull View rootView) {
      int id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button != null) {
         id = R.id.cl_content;
         ConstraintLayout clContent = rootView.findViewById(id);
         if (clContent != null) {
            id = R.id.fl_ad;
            FrameLayout flAd = rootView.findViewById(id);
            if (flAd != null) {
               id = R.id.iv_close;
               ImageView ivClose = rootView.findViewById(id);
               if (ivClose != null) {
                  id = R.id.tv_subtitle;
                  TextView tvSubtitle = rootView.findViewById(id);
                  if (tvSubtitle != null) {
                     id = R.id.tv_title;
                     TextView tvTitle = rootView.findViewById(id);
                     if (tvTitle != null) {
                        // The root cast happens last, after every lookup has succeeded.
                        return new AlertGoldShortBinding((ConstraintLayout)rootView, button, clContent, flAd, ivClose, tvSubtitle, tvTitle);
                     }
                  }
               }
            }
         }
      }

      // The numeric id is resolved to its resource name only on this failure path.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AlertGoldShortBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AlertGoldShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attach false; parent, when given, just shapes layout params, and attaching
      // happens through addView, which needs a non-null parent.
      View root = inflater.inflate(R.layout.alert_gold_short, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
