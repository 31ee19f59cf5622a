/*
 * Gives the home menu fragment typed access to its grid of category labels. inflate builds the
 * GridLayout from its layout, and the constructor resolves all nine items once, so callers then
 * read plain fields.
 */
package app.client.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.phone.sing.grace.vocal.R;

/**
 * Typed references to views in R.layout.fragment_c3_home_menu: the nine category items, in the
 * order of ClassifyType.
 */
public final class FragmentC3HomeMenuBinding implements ViewBinding {
   @NonNull
   public final GridLayout rootView;
   @NonNull
   public final TextView hotItem;
   @NonNull
   public final TextView starItem;
   @NonNull
   public final TextView coolItem;
   @NonNull
   public final TextView petItem;
   @NonNull
   public final TextView sceneryItem;
   @NonNull
   public final TextView filmItem;
   @NonNull
   public final TextView animationItem;
   @NonNull
   public final TextView celebrityItem;
   @NonNull
   public final TextView gameItem;

   /**
    * Private, so inflate is the only way to build one. Each lookup searches the whole tree below
    * the grid, so an item can sit in a nested container as well as directly in the grid.
    */
   private FragmentC3HomeMenuBinding(@NonNull GridLayout rootView) {
      this.rootView = rootView;
      this.hotItem = rootView.findViewById(R.id.hot_item);
      this.starItem = rootView.findViewById(R.id.star_item);
      this.coolItem = rootView.findViewById(R.id.cool_item);
      this.petItem = rootView.findViewById(R.id.pet_item);
      this.sceneryItem = rootView.findViewById(R.id.scenery_item);
      this.filmItem = rootView.findViewById(R.id.film_item);
      this.animationItem = rootView.findViewById(R.id.animation_item);
      this.celebrityItem = rootView.findViewById(R.id.celebrity_item);
      this.gameItem = rootView.findViewById(R.id.game_item);
   }

   @NonNull
   public static FragmentC3HomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflated with no parent and not attached, so the fragment returns this root and the
      // framework attaches it. The cast requires the layout's top element to be a GridLayout.
      return new FragmentC3HomeMenuBinding((GridLayout)inflater.inflate(R.layout.fragment_c3_home_menu, null, false));
   }

   @Override
   @NonNull
   public GridLayout getRoot() {
      return this.rootView;
   }
}
