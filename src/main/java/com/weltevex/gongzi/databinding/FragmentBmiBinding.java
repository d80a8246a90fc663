/*
 * Holds the BMI page's typed views and its one layout variable; a subclass finds every view from
 * the root and passes each one in through the constructor.
 */
package com.weltevex.gongzi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weltevex.gongzi.net.model.BaseViewModel;

/**
 * Typed view holder for R.layout.fragment_bmi. Each final field is the view with the matching id,
 * fixed at construction and never null. mM is the layout variable, set through setM.
 */
public abstract class FragmentBmiBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final TextView tvBmiRange;

  @NonNull
  public final TextView tvBmiStatus;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final TextView tvBmr;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvStandardWeightRange;

  @NonNull
  public final View viewBmiIndicator;

  /**
   * Protected and only assigned by setM; nothing in the binding reads it, so changing it redraws
   * no view.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Parameters run in name order, not layout order, so the subclass must pick each view from its
   * own slot; _localFieldCount is the number of observed fields, passed as 0.
   */
  protected FragmentBmiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAge, EditText etHeight, EditText etWeight, TextView tvBmiRange,
      TextView tvBmiStatus, TextView tvBmiValue, TextView tvBmr, TextView tvFemale, TextView tvMale,
      TextView tvStandardWeightRange, View viewBmiIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAge = etAge;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.tvBmiRange = tvBmiRange;
    this.tvBmiStatus = tvBmiStatus;
    this.tvBmiValue = tvBmiValue;
    this.tvBmr = tvBmr;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvStandardWeightRange = tvStandardWeightRange;
    this.viewBmiIndicator = viewBmiIndicator;
  }

  /**
   * The subclass implements this, and setVariable with id 1 also lands here.
   */
  public abstract void setM(@Nullable BaseViewModel m);
}
