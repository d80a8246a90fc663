/*
 * Builds the car-loan binding: the public constructor has mapBindings fill a 29-slot array from
 * the root, and the private constructor casts each slot to the parent's field type and passes it
 * on. Then invalidateAll marks it dirty and requests a rebind; executeBindings only clears the
 * flag, and setM stores m without scheduling anything.
 */
package com.weltevex.gongzi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevex.gongzi.R;

/**
 * Concrete binding for fragment_car. It tracks no observable fields and executeBindings writes nothing
 * to the views; it supplies the view references and holds m.
 */
public class FragmentCarBindingImpl extends FragmentCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the NestedScrollView root, so the ids run 1 to 28 and mapBindings gets a
        // size of 29.
        sViewsWithIds = new SparseIntArray();
        // et_car_price takes slot 1 and et_annual_rate slot 2, yet the parent's first parameter,
        // etAnnualRate, reads slot 2; the order of this table and the order of those parameters
        // are independent.
        sViewsWithIds.put(R.id.et_car_price, 1);
        sViewsWithIds.put(R.id.et_annual_rate, 2);
        sViewsWithIds.put(R.id.tv_benchmark_rate, 3);
        sViewsWithIds.put(R.id.tv_equal_principal_interest, 4);
        sViewsWithIds.put(R.id.tv_equal_principal, 5);
        sViewsWithIds.put(R.id.tv_down_payment_30, 6);
        sViewsWithIds.put(R.id.tv_down_payment_40, 7);
        sViewsWithIds.put(R.id.tv_down_payment_50, 8);
        sViewsWithIds.put(R.id.tv_loan_year_3, 9);
        sViewsWithIds.put(R.id.tv_loan_year_4, 10);
        sViewsWithIds.put(R.id.tv_loan_year_5, 11);
        sViewsWithIds.put(R.id.tv_purchase_tax, 12);
        sViewsWithIds.put(R.id.tv_insurance, 13);
        sViewsWithIds.put(R.id.tv_license_fee, 14);
        sViewsWithIds.put(R.id.tv_total_price, 15);
        sViewsWithIds.put(R.id.tv_loan_description, 16);
        sViewsWithIds.put(R.id.tv_loan_amount, 17);
        // Slots 18 and 22 are cast to LinearLayout, slots 1 and 2 to EditText, and the rest of 3
        // to 28 to TextView.
        sViewsWithIds.put(R.id.ll_equal_interest_principal_result, 18);
        sViewsWithIds.put(R.id.tv_first_month_payment, 19);
        sViewsWithIds.put(R.id.tv_monthly_principal, 20);
        sViewsWithIds.put(R.id.tv_monthly_interest, 21);
        sViewsWithIds.put(R.id.ll_equal_principal_result, 22);
        sViewsWithIds.put(R.id.tv_first_month_payment_principal, 23);
        sViewsWithIds.put(R.id.tv_monthly_principal_principal, 24);
        sViewsWithIds.put(R.id.tv_monthly_interest_principal, 25);
        sViewsWithIds.put(R.id.tv_monthly_decrease, 26);
        sViewsWithIds.put(R.id.tv_last_month_payment, 27);
        sViewsWithIds.put(R.id.tv_total_payment, 28);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest slot, 28, because slot 0 holds the root; the array must
        // cover every slot listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields; each cast throws ClassCastException if the layout puts a
        // different view class at that id, so slot 18, for example, must be a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the layout root, so the root must be a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout-name tag that DataBinderMapperImpl matched on, and setRootTag then
        // links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used; hasPendingBindings reports true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is m's id, as convertBrIdToString maps it; other ids return false and leave m alone.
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
        // Plain assignment with no flag or rebind, so a new m changes nothing on screen by itself.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change notice is never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs on the scheduled rebind; clearing under the same lock as invalidateAll keeps the
        // flag consistent across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
