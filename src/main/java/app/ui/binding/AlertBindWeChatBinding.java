/*
 * Binds the alert_bind_we_chat layout, whose root is a ConstraintLayout, and exposes its button
 * text view and close image as fields. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up four ids in order and throws a NullPointerException that names the first
 * one absent. The subtitle and title views must be present, but they are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.phone.sing.grace.vocal.R;

public final class AlertBindWeChatBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView button;
   @NonNull
   public final ImageView ivClose;

   /**
    * Stores only the root, button and close image; tvSubtitle and tvTitle are required by bind but
    * dropped here, and the constructor itself validates nothing.
    */
   public AlertBindWeChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button, @NonNull ImageView ivClose, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.button = button;
      this.ivClose = ivClose;
   }

   /**
    * Because id is updated before every lookup, a failure reports the exact view. For example, if
    * button and iv_close resolve but tv_subtitle does not, id is left at tv_subtitle.
    */
   @NonNull
   public static AlertBindWeChatBinding bind(@NonNull View rootView) {
      int id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button != null) {
         id = R.id.iv_close;
         ImageView ivClose = rootView.findViewById(id);
         if (ivClose != null) {
            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle != null) {
               id = R.id.tv_title;
               TextView tvTitle = rootView.findViewById(id);
               if (tvTitle != null) {
                  // The root is cast only after all four views are found, so a
                  // non-ConstraintLayout root gives ClassCastException rather than the
                  // missing-view message.
                  return new AlertBindWeChatBinding((ConstraintLayout)rootView, button, ivClose, tvSubtitle, tvTitle);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AlertBindWeChatBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AlertBindWeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false in the inflate call so parent only supplies layout params; a true
      // attachToParent with a null parent fails at addView.
      View root = inflater.inflate(R.layout.alert_bind_we_chat, parent, false);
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
