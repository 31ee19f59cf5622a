/*
 * Inflates the layout with no parent, then looks up three children by id in the private
 * constructor, so inflate is the only way to make one.
 */
package shared.common.app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.phone.sing.grace.vocal.R;

/**
 * Typed references to views in R.layout.activity_c3_video: the title bar (iv_back, tv_title) and
 * container_root, where ClassifyPager places the selected category's fragment.
 */
public final class ActivityC3VideoBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final ImageView ivBack;
   @NonNull
   public final TextView tvTitle;
   @NonNull
   public final FrameLayout containerRoot;

   private ActivityC3VideoBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      this.ivBack = rootView.findViewById(R.id.iv_back);
      this.tvTitle = rootView.findViewById(R.id.tv_title);
      this.containerRoot = rootView.findViewById(R.id.container_root);
   }

   @NonNull
   public static ActivityC3VideoBinding inflate(@NonNull LayoutInflater inflater) {
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityC3VideoBinding((LinearLayout)inflater.inflate(R.layout.activity_c3_video, null, false));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
