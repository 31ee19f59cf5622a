/*
 * Binds the coin dialog layout, with an ad container, an image and a Lottie animation view.
 * inflate builds the tree using the optional parent for layout params and adds it when asked. It
 * then hands the tree to bind, which requires all three children.
 */
package shared.common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.phone.sing.grace.vocal.R;

/**
 * Typed references to views in R.layout.dialog_coin_common_idiom, with a LinearLayout root.
 */
public final class DialogCoinCommonIdiomBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final FrameLayout flAdContainer;
   @NonNull
   public final ImageView ivIdiom;
   @NonNull
   public final LottieAnimationView lottieView;

   public DialogCoinCommonIdiomBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdContainer, @NonNull ImageView ivIdiom, @NonNull LottieAnimationView lottieView) {
      this.rootView = rootView;
      this.flAdContainer = flAdContainer;
      this.ivIdiom = ivIdiom;
      this.lottieView = lottieView;
   }

   @NonNull
   public static DialogCoinCommonIdiomBinding bind(@NonNull View rootView) {
      // Lookups run in order: fl_ad_container, iv_idiom, lottie_view. Each updates id first, so if
      // iv_idiom is missing the error names it and lottie_view is never searched.
      int id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer != null) {
         id = R.id.iv_idiom;
         ImageView ivIdiom = rootView.findViewById(id);
         if (ivIdiom != null) {
            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView != null) {
               // The cast assumes the root is a LinearLayout; a different root throws
               // ClassCastException.
               return new DialogCoinCommonIdiomBinding((LinearLayout)rootView, flAdContainer, ivIdiom, lottieView);
            }
         }
      }

      // getResourceName returns the package:type/name form of the missing id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogCoinCommonIdiomBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogCoinCommonIdiomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false here; the parent, when given, only supplies layout params to the
      // root.
      View root = inflater.inflate(R.layout.dialog_coin_common_idiom, parent, false);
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
