/*
 * Builds the salary page binding from a 37-slot array that mapBindings fills from the root, then
 * casts each slot to its view class and hands the views to the parent constructor in its parameter
 * order. The pending-rebind flag is set at the end of construction and cleared by the scheduled
 * executeBindings, which writes to no view; m is only stored.
 */
package com.weltevex.gongzi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevex.gongzi.R;

/**
 * Concrete binding for fragment_homepage. It tracks no observable fields and executeBindings writes nothing
 * to the views; it supplies the view references and holds m.
 */
public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the NestedScrollView root, so the ids run 1 to 36 and mapBindings gets a
        // size of 37.
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table's order, not the parent's parameters: et_base_salary is 1 and
        // et_daily_hours 2, yet they are the parent's eighth and ninth arguments.
        sViewsWithIds.put(R.id.et_base_salary, 1);
        sViewsWithIds.put(R.id.et_daily_hours, 2);
        sViewsWithIds.put(R.id.tv_pre_tax_salary, 3);
        sViewsWithIds.put(R.id.tv_actual_salary, 4);
        sViewsWithIds.put(R.id.tv_today_earned, 5);
        sViewsWithIds.put(R.id.tv_today_time, 6);
        sViewsWithIds.put(R.id.tv_expand_insurance, 7);
        // Each insurance item uses three consecutive slots, a layout_ container followed by its
        // title and its amount, running from 8 to 25 for six items.
        sViewsWithIds.put(R.id.layout_pension, 8);
        sViewsWithIds.put(R.id.tv_pension_title, 9);
        sViewsWithIds.put(R.id.tv_pension_amount, 10);
        sViewsWithIds.put(R.id.layout_medical, 11);
        sViewsWithIds.put(R.id.tv_medical_title, 12);
        sViewsWithIds.put(R.id.tv_medical_amount, 13);
        sViewsWithIds.put(R.id.layout_unemployment, 14);
        sViewsWithIds.put(R.id.tv_unemployment_title, 15);
        sViewsWithIds.put(R.id.tv_unemployment_amount, 16);
        sViewsWithIds.put(R.id.layout_injury, 17);
        sViewsWithIds.put(R.id.tv_injury_title, 18);
        sViewsWithIds.put(R.id.tv_injury_amount, 19);
        sViewsWithIds.put(R.id.layout_maternity, 20);
        sViewsWithIds.put(R.id.tv_maternity_title, 21);
        sViewsWithIds.put(R.id.tv_maternity_amount, 22);
        sViewsWithIds.put(R.id.layout_housing, 23);
        sViewsWithIds.put(R.id.tv_housing_title, 24);
        sViewsWithIds.put(R.id.tv_housing_amount, 25);
        sViewsWithIds.put(R.id.tv_insurance_amount, 26);
        sViewsWithIds.put(R.id.tv_add_deduction, 27);
        // The btn_ ids take slots 28 to 34 and are cast to ComRoundTextView, so the layout must
        // declare that class for them.
        sViewsWithIds.put(R.id.btn_child_education, 28);
        sViewsWithIds.put(R.id.btn_going_study, 29);
        sViewsWithIds.put(R.id.btn_housing_loan, 30);
        sViewsWithIds.put(R.id.btn_housing_rent, 31);
        sViewsWithIds.put(R.id.btn_watching_older, 32);
        sViewsWithIds.put(R.id.btn_medical_treatment, 33);
        sViewsWithIds.put(R.id.btn_careing_for, 34);
        sViewsWithIds.put(R.id.tv_deduction_amount, 35);
        sViewsWithIds.put(R.id.tv_tax_amount, 36);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 covers slot 0 for the root plus ids 1 to 36; an id missing from the inflated view
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first seven arguments are the btn_ views in parameter order, so slot 34
        // (btn_careing_for) comes before slot 28, and slot 33 before slot 32; a wrong slot here
        // would silently wire a field to another view of the same class.
        super(bindingComponent, root, 0
            , (com.weltevex.gongzi.ComRoundTextView) bindings[34]
            , (com.weltevex.gongzi.ComRoundTextView) bindings[28]
            , (com.weltevex.gongzi.ComRoundTextView) bindings[29]
            , (com.weltevex.gongzi.ComRoundTextView) bindings[30]
            , (com.weltevex.gongzi.ComRoundTextView) bindings[31]
            , (com.weltevex.gongzi.ComRoundTextView) bindings[33]
            , (com.weltevex.gongzi.ComRoundTextView) bindings[32]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // The root must be a NestedScrollView, or this cast throws.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removing the layout-name tag and calling setRootTag lets the root carry this binding in
        // place of the name it was found by.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag in use; the field started at all ones, but its initializer
                // ran when super returned, so this value replaces that start value.
                mDirtyFlags = 0x2L;
        }
        // Defers executeBindings; hasPendingBindings stays true until it runs.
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
        // Accepts only id 1, which convertBrIdToString names m; a value of the wrong type throws
        // ClassCastException in the cast.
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
        // Stores m without marking the binding dirty or rebinding.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any id, so no notice ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
