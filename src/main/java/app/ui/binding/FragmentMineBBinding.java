/*
 * Binds the fragment_mine_b layout, a LinearLayout root holding gold, money, tool, lottery and
 * scratch-card widgets, a Lottie animation and a RecyclerView. The inflate overloads inflate the
 * layout and delegate to bind. bind walks eighteen ids in a fixed order and throws on the first
 * one not found. Of the views it finds, the constructor keeps fourteen as public final fields next
 * to the root. A maintainer changing the XML must keep every id listed in bind, including the four
 * that are never stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.phone.sing.grace.vocal.R;

public final class FragmentMineBBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   /**
    * Holds the view found under iv_close_fix_tools_hint; the field name does not follow the id.
    */
   @NonNull
   public final ImageView closeHintIcon;
   @NonNull
   public final ImageView ivSetting;
   @NonNull
   public final ImageView ivWithdrawRule;
   /**
    * An animation view from the Lottie library, looked up under lottie_view.
    */
   @NonNull
   public final LottieAnimationView lottieView;
   @NonNull
   public final RelativeLayout rlFixTools;
   @NonNull
   public final RelativeLayout rlFixToolsHint;
   @NonNull
   public final RelativeLayout rlLottery;
   @NonNull
   public final RelativeLayout rlScratchCard;
   @NonNull
   public final TextView tvFixToolsNum;
   @NonNull
   public final TextView tvMoney;
   @NonNull
   public final TextView tvMoreGold;
   @NonNull
   public final TextView tvNowGold;
   @NonNull
   public final TextView tvRecord;
   /**
    * Found under view_recycler; this binding only references it and does not set an adapter or
    * layout manager.
    */
   @NonNull
   public final RecyclerView viewRecycler;

   /**
    * Parameter order must match the argument list in bind, because many parameters share a type
    * and a swap would still compile. clOther, flAd, tvGainMoneyTip and viewSpace are received but
    * not stored.
    */
   public FragmentMineBBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clOther, @NonNull FrameLayout flAd, @NonNull ImageView closeHintIcon, @NonNull ImageView ivSetting, @NonNull ImageView ivWithdrawRule, @NonNull LottieAnimationView lottieView, @NonNull RelativeLayout rlFixTools, @NonNull RelativeLayout rlFixToolsHint, @NonNull RelativeLayout rlLottery, @NonNull RelativeLayout rlScratchCard, @NonNull TextView tvFixToolsNum, @NonNull TextView tvGainMoneyTip, @NonNull TextView tvMoney, @NonNull TextView tvMoreGold, @NonNull TextView tvNowGold, @NonNull TextView tvRecord, @NonNull RecyclerView viewRecycler, @NonNull View viewSpace) {
      this.rootView = rootView;
      this.closeHintIcon = closeHintIcon;
      this.ivSetting = ivSetting;
      this.ivWithdrawRule = ivWithdrawRule;
      this.lottieView = lottieView;
      this.rlFixTools = rlFixTools;
      this.rlFixToolsHint = rlFixToolsHint;
      this.rlLottery = rlLottery;
      this.rlScratchCard = rlScratchCard;
      this.tvFixToolsNum = tvFixToolsNum;
      this.tvMoney = tvMoney;
      this.tvMoreGold = tvMoreGold;
      this.tvNowGold = tvNowGold;
      this.tvRecord = tvRecord;
      this.viewRecycler = viewRecycler;
   }

   /**
    * Each step sets id first, then looks it up, then nests the next step inside a non-null check,
    * so a single null ends the chain with id holding the failing id. For example, if the first
    * eleven views resolve and tv_gain_money_tip does not, the message names tv_gain_money_tip even
    * though tv_money and later ids were never tried.
    */
   @NonNull
   public static FragmentMineBBinding bind(@NonNull View rootView) {
      int id = R.id.cl_other;
      ConstraintLayout clOther = rootView.findViewById(id);
      if (clOther != null) {
         id = R.id.fl_ad;
         FrameLayout flAd = rootView.findViewById(id);
         if (flAd != null) {
            // The close-hint image is looked up here; the constructor later stores it as
            // closeHintIcon.
            id = R.id.iv_close_fix_tools_hint;
            ImageView ivCloseFixToolsHint = rootView.findViewById(id);
            if (ivCloseFixToolsHint != null) {
               id = R.id.iv_setting;
               ImageView ivSetting = rootView.findViewById(id);
               if (ivSetting != null) {
                  id = R.id.iv_withdraw_rule;
                  ImageView ivWithdrawRule = rootView.findViewById(id);
                  if (ivWithdrawRule != null) {
                     id = R.id.lottie_view;
                     LottieAnimationView lottieView = rootView.findViewById(id);
                     if (lottieView != null) {
                        id = R.id.rl_fix_tools;
                        RelativeLayout rlFixTools = rootView.findViewById(id);
                        if (rlFixTools != null) {
                           id = R.id.rl_fix_tools_hint;
                           RelativeLayout rlFixToolsHint = rootView.findViewById(id);
                           if (rlFixToolsHint != null) {
                              id = R.id.rl_lottery;
                              RelativeLayout rlLottery = rootView.findViewById(id);
                              if (rlLottery != null) {
                                 id = R.id.rl_scratch_card;
                                 RelativeLayout rlScratchCard = rootView.findViewById(id);
                                 if (rlScratchCard != null) {
                                    id = R.id.tv_fix_tools_num;
                                    TextView tvFixToolsNum = rootView.findViewById(id);
                                    if (tvFixToolsNum != null) {
                                       id = R.id.tv_gain_money_tip;
                                       TextView tvGainMoneyTip = rootView.findViewById(id);
                                       if (tvGainMoneyTip != null) {
                                          id = R.id.tv_money;
                                          TextView tvMoney = rootView.findViewById(id);
                                          if (tvMoney != null) {
                                             id = R.id.tv_more_gold;
                                             TextView tvMoreGold = rootView.findViewById(id);
                                             if (tvMoreGold != null) {
                                                id = R.id.tv_now_gold;
                                                TextView tvNowGold = rootView.findViewById(id);
                                                if (tvNowGold != null) {
                                                   id = R.id.tv_record;
                                                   TextView tvRecord = rootView.findViewById(id);
                                                   if (tvRecord != null) {
                                                      id = R.id.view_recycler;
                                                      RecyclerView viewRecycler = rootView.findViewById(id);
                                                      if (viewRecycler != null) {
                                                         id = R.id.view_space;
                                                         // Typed as a plain View, so any widget carrying the
                                                         // view_space id satisfies the check.
                                                         View viewSpace = rootView.findViewById(id);
                                                         if (viewSpace != null) {
                                                            // The cast to LinearLayout runs only after all
                                                            // eighteen lookups succeed, so a wrong root type
                                                            // surfaces as ClassCastException, not as a
                                                            // missing-id error.
                                                            return new FragmentMineBBinding((LinearLayout)rootView, clOther, flAd, ivCloseFixToolsHint, ivSetting, ivWithdrawRule, lottieView, rlFixTools, rlFixToolsHint, rlLottery, rlScratchCard, tvFixToolsNum, tvGainMoneyTip, tvMoney, tvMoreGold, tvNowGold, tvRecord, viewRecycler, viewSpace);
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from any failed lookup; getResourceName converts the numeric id to its qualified
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * No parent and no attach; the returned root has to be added to a hierarchy by the caller.
    */
   @NonNull
   public static FragmentMineBBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMineBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is fixed to false so the inflater never adds the root itself; addView below does
      // so, which requires parent to be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_mine_b, parent, false);
      if (attachToParent) {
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
