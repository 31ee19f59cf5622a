/*
 * Binds the views of the alert_agreement_guide layout, whose root is a RelativeLayout, into typed
 * final fields that callers read directly. Both inflate overloads build the view tree detached and
 * hand the root to bind. bind resolves each required id in a fixed order and either builds the
 * instance or throws an exception that names the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.phone.sing.grace.vocal.R;

public final class AlertAgreementGuideBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;
   /**
    * Not looked up by id: bind casts the root itself, so this field and rootView refer to the same
    * object.
    */
   @NonNull
   public final RelativeLayout rlRoot;
   @NonNull
   public final TextView tvAgree;
   @NonNull
   public final TextView tvAgreement;
   @NonNull
   public final TextView tvUnAgree;

   /**
    * Only stores references and checks nothing; clRoot, tvContent and tvTitle are accepted but not
    * kept, so only bind enforces that the layout contains them.
    */
   public AlertAgreementGuideBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull RelativeLayout rlRoot, @NonNull TextView tvAgree, @NonNull TextView tvAgreement, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvUnAgree) {
      this.rootView = rootView;
      this.rlRoot = rlRoot;
      this.tvAgree = tvAgree;
      this.tvAgreement = tvAgreement;
      this.tvUnAgree = tvUnAgree;
   }

   /**
    * id is reassigned before each lookup so that, when the chain stops, it still holds the id that
    * failed. For example, if cl_root and tv_agree resolve but tv_agreement does not, the exception
    * names tv_agreement.
    */
   @NonNull
   public static AlertAgreementGuideBinding bind(@NonNull View rootView) {
      int id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot != null) {
         // The cast runs only after cl_root has been found, so a root that is not a RelativeLayout
         // fails with ClassCastException instead of the missing-view message.
         RelativeLayout rlRoot = (RelativeLayout)rootView;
         id = R.id.tv_agree;
         TextView tvAgree = rootView.findViewById(id);
         if (tvAgree != null) {
            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement != null) {
               id = R.id.tv_content;
               TextView tvContent = rootView.findViewById(id);
               if (tvContent != null) {
                  id = R.id.tv_title;
                  TextView tvTitle = rootView.findViewById(id);
                  if (tvTitle != null) {
                     id = R.id.tv_un_agree;
                     TextView tvUnAgree = rootView.findViewById(id);
                     if (tvUnAgree != null) {
                        return new AlertAgreementGuideBinding((RelativeLayout)rootView, clRoot, rlRoot, tvAgree, tvAgreement, tvContent, tvTitle, tvUnAgree);
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its qualified name, ending in id/ and the entry
      // name, which makes the message readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates with no parent and does not attach; the caller must add getRoot to a hierarchy
    * itself.
    */
   @NonNull
   public static AlertAgreementGuideBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AlertAgreementGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is always inflated with attach set to false, so parent only supplies layout
      // params here; attaching is done by addView below. parent must therefore be non-null
      // whenever attachToParent is true.
      View root = inflater.inflate(R.layout.alert_agreement_guide, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
