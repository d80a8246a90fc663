/*
 * Gives the concrete binding for fragment_class. A static table gives each view id a slot number,
 * and ViewDataBinding.mapBindings walks the inflated tree and fills a 37-slot array from it. The
 * constructor casts each slot to its widget type and passes it to the parent constructor; slot 0
 * is the root NestedScrollView. Pending work is tracked in the bit mask mDirtyFlags, which is read
 * and written only under the object's lock. executeBindings just clears that mask, because this
 * layout has no binding expressions that write to the views.
 */
package com.weltevex.gongzi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevex.gongzi.R;

public class FragmentClassBindingImpl extends FragmentClassBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 36. Slot 0 has no id entry because the root is found through its
        // tag, which is why mapBindings is asked for 37 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_loan_commercial, 1);
        sViewsWithIds.put(R.id.tv_loan_provident, 2);
        sViewsWithIds.put(R.id.tv_loan_combined, 3);
        sViewsWithIds.put(R.id.et_house_price, 4);
        sViewsWithIds.put(R.id.tv_down_payment_30, 5);
        sViewsWithIds.put(R.id.tv_down_payment_40, 6);
        sViewsWithIds.put(R.id.tv_down_payment_50, 7);
        sViewsWithIds.put(R.id.tv_down_payment_70, 8);
        sViewsWithIds.put(R.id.tv_loan_years_20, 9);
        sViewsWithIds.put(R.id.tv_loan_years_25, 10);
        sViewsWithIds.put(R.id.tv_loan_years_30, 11);
        sViewsWithIds.put(R.id.tv_payment_method_equal_principal, 12);
        sViewsWithIds.put(R.id.tv_payment_method_equal_principal_interest, 13);
        sViewsWithIds.put(R.id.cv_provident_fund_amount, 14);
        sViewsWithIds.put(R.id.et_provident_fund_amount, 15);
        sViewsWithIds.put(R.id.tv_provident_fund_rate_label, 16);
        sViewsWithIds.put(R.id.ll_provident_fund_rate, 17);
        sViewsWithIds.put(R.id.et_provident_fund_rate, 18);
        sViewsWithIds.put(R.id.tv_provident_fund_rate_description, 19);
        sViewsWithIds.put(R.id.tv_commercial_rate_label, 20);
        sViewsWithIds.put(R.id.ll_commercial_rate, 21);
        sViewsWithIds.put(R.id.et_loan_rate, 22);
        sViewsWithIds.put(R.id.tv_rate_description, 23);
        sViewsWithIds.put(R.id.tv_loan_total, 24);
        sViewsWithIds.put(R.id.tv_loan_description, 25);
        sViewsWithIds.put(R.id.tv_down_payment_amount, 26);
        sViewsWithIds.put(R.id.tv_check_detail, 27);
        sViewsWithIds.put(R.id.ll_combined_loan_detail, 28);
        sViewsWithIds.put(R.id.tv_provident_monthly_payment, 29);
        sViewsWithIds.put(R.id.tv_commercial_monthly_payment, 30);
        sViewsWithIds.put(R.id.tv_total_monthly_payment, 31);
        sViewsWithIds.put(R.id.tv_monthly_reduction, 32);
        sViewsWithIds.put(R.id.ll_single_loan_detail, 33);
        sViewsWithIds.put(R.id.tv_monthly_payment, 34);
        sViewsWithIds.put(R.id.tv_interest_payment, 35);
        sViewsWithIds.put(R.id.tv_total_payment, 36);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings fills the array before the private constructor runs, so every slot number in
     * sViewsWithIds must be below 37.
     */
    public FragmentClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's alphabetical parameter order, not slot order. For example, the
     * first argument is cvProvidentFundAmount, read from bindings[14] because
     * R.id.cv_provident_fund_amount was put at 14. The local field count is 0 because no
     * observable fields are tracked, which agrees with onFieldChange always returning false.
     */
    private FragmentClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout used to mark the root for mapping, before setRootTag stores
        // this binding on the root so later lookups of the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pending rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any set bits, including the all-ones initial value, with a single bit,
                // so hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock so that scheduling a rebind does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending; this is true right after construction because
            // invalidateAll has just set a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false so the caller knows this
        // layout has no such variable, and an object of the wrong type fails the cast.
        if (1 == variableId) {
            setM((com.weltevex.gongzi.net.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.weltevex.gongzi.net.model.BaseViewModel M) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count passed to the parent was 0, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all this method does; with no binding expressions, nothing is
            // written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
