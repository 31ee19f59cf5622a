/*
 * Binds the view_sigin_layout layout, a ConstraintLayout holding a RecyclerView and two text
 * views. inflate builds the tree and passes the root to bind. bind requires all three ids and
 * throws a NullPointerException naming the first one missing. Unlike the other bindings here, only
 * the three-argument inflate exists, so callers always state a parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.phone.sing.grace.vocal.R;

public final class SignInLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final RecyclerView signRecycleView;
   @NonNull
   public final TextView tvDoubleTip;
   @NonNull
   public final TextView tvTipTitle;

   /**
    * Stores all three views and the root without checking them; bind is what guarantees they
    * exist.
    */
   public SignInLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView signRecycleView, @NonNull TextView tvDoubleTip, @NonNull TextView tvTipTitle) {
      this.rootView = rootView;
      this.signRecycleView = signRecycleView;
      this.tvDoubleTip = tvDoubleTip;
      this.tvTipTitle = tvTipTitle;
   }

   /**
    * Ids are tried in the order sign_recycle_view, tv_double_tip, tv_tip_title. For example, if
    * only tv_tip_title is absent, id ends at tv_tip_title and the message names it.
    */
   @NonNull
   public static SignInLayoutBinding bind(@NonNull View rootView) {
      int id = R.id.sign_recycle_view;
      RecyclerView signRecycleView = rootView.findViewById(id);
      if (signRecycleView != null) {
         id = R.id.tv_double_tip;
         TextView tvDoubleTip = rootView.findViewById(id);
         if (tvDoubleTip != null) {
            id = R.id.tv_tip_title;
            TextView tvTipTitle = rootView.findViewById(id);
            if (tvTipTitle != null) {
               // The root is cast only after all three views are found.
               return new SignInLayoutBinding((ConstraintLayout)rootView, signRecycleView, tvDoubleTip, tvTipTitle);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SignInLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is fixed to false, so parent just supplies layout params; attaching is left to
      // addView, which requires parent to be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.view_sigin_layout, parent, false);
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
