/*
 * Builds the BMI binding in two steps: the public constructor has mapBindings walk the root and
 * fill a 12-slot array, then the private one casts each slot into the parent's fields. Dirty flags
 * only track whether a rebind is pending; executeBindings clears them without touching any view,
 * and m is stored but never read.
 */
package com.weltevex.gongzi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevex.gongzi.R;

/**
 * Concrete binding for fragment_bmi. It tracks no observable fields and executeBindings writes nothing
 * to the views; it supplies the view references and holds m.
 */
public class FragmentBmiBindingImpl extends FragmentBmiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the NestedScrollView root, so the ids run 1 to 11 and mapBindings gets a
        // size of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_male, 1);
        sViewsWithIds.put(R.id.tv_female, 2);
        sViewsWithIds.put(R.id.et_age, 3);
        sViewsWithIds.put(R.id.et_height, 4);
        sViewsWithIds.put(R.id.et_weight, 5);
        sViewsWithIds.put(R.id.tv_bmi_value, 6);
        sViewsWithIds.put(R.id.tv_bmi_status, 7);
        sViewsWithIds.put(R.id.view_bmi_indicator, 8);
        sViewsWithIds.put(R.id.tv_standard_weight_range, 9);
        sViewsWithIds.put(R.id.tv_bmi_range, 10);
        sViewsWithIds.put(R.id.tv_bmr, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBmiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the root in slot 0 and each view whose id is listed in sViewsWithIds
        // into that id's slot; an id not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBmiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by the parent's parameter order, so slots are taken out of order: etAge
        // gets slot 3 (et_age), tvBmiRange slot 10 (tv_bmi_range) and viewBmiIndicator slot 8.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag held the layout name that DataBinderMapperImpl matched on; it is cleared,
        // and setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the binding dirty; the field initializer already ran when super
                // returned, so this replaces the all-ones start value, and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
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
        // Id 1 is m, the only variable; any other id is refused with false, and a value of another
        // type throws ClassCastException.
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
        // Sets no dirty flag and requests no rebind.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
