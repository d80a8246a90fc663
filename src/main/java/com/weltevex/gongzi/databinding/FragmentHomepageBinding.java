/*
 * Holds references to the views of the R.layout.fragment_homepage layout and one bindable
 * BaseViewModel. Its static factories either inflate that layout or attach to a view already
 * inflated from it, and each one ends in a ViewDataBinding helper that builds the concrete
 * subclass. That subclass hands the views to the protected constructor, which assigns each final
 * field once. After that, only mM changes, through the subclass's setM, and getM reads it back.
 * Besides standard widgets, seven fields hold the app's own ComRoundTextView, so the layout must
 * use that class for those views for the subclass's casts to succeed.
 */
package com.weltevex.gongzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevex.gongzi.ComRoundTextView;
import com.weltevex.gongzi.R;
import com.weltevex.gongzi.net.model.BaseViewModel;

/**
 * Abstract so callers depend on the fields and factories here, while the concrete subclass
 * supplies setM and the rebinding.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
  /**
   * The seven ComRoundTextView fields share one type, so the compiler cannot catch a mix-up
   * between them when constructor arguments are reordered.
   */
  @NonNull
  public final ComRoundTextView btnCareingFor;

  @NonNull
  public final ComRoundTextView btnChildEducation;

  @NonNull
  public final ComRoundTextView btnGoingStudy;

  @NonNull
  public final ComRoundTextView btnHousingLoan;

  @NonNull
  public final ComRoundTextView btnHousingRent;

  @NonNull
  public final ComRoundTextView btnMedicalTreatment;

  @NonNull
  public final ComRoundTextView btnWatchingOlder;

  /**
   * The binding holds only the EditText widgets; their current text has to be read from them when
   * it is needed.
   */
  @NonNull
  public final EditText etBaseSalary;

  @NonNull
  public final EditText etDailyHours;

  @NonNull
  public final LinearLayout layoutHousing;

  @NonNull
  public final LinearLayout layoutInjury;

  @NonNull
  public final LinearLayout layoutMaternity;

  @NonNull
  public final LinearLayout layoutMedical;

  @NonNull
  public final LinearLayout layoutPension;

  @NonNull
  public final LinearLayout layoutUnemployment;

  @NonNull
  public final TextView tvActualSalary;

  @NonNull
  public final TextView tvAddDeduction;

  @NonNull
  public final TextView tvDeductionAmount;

  @NonNull
  public final TextView tvExpandInsurance;

  @NonNull
  public final TextView tvHousingAmount;

  @NonNull
  public final TextView tvHousingTitle;

  @NonNull
  public final TextView tvInjuryAmount;

  @NonNull
  public final TextView tvInjuryTitle;

  @NonNull
  public final TextView tvInsuranceAmount;

  @NonNull
  public final TextView tvMaternityAmount;

  @NonNull
  public final TextView tvMaternityTitle;

  @NonNull
  public final TextView tvMedicalAmount;

  @NonNull
  public final TextView tvMedicalTitle;

  @NonNull
  public final TextView tvPensionAmount;

  @NonNull
  public final TextView tvPensionTitle;

  @NonNull
  public final TextView tvPreTaxSalary;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTodayEarned;

  @NonNull
  public final TextView tvTodayTime;

  @NonNull
  public final TextView tvUnemploymentAmount;

  @NonNull
  public final TextView tvUnemploymentTitle;

  @Bindable
  protected BaseViewModel mM;

  /**
   * Takes 36 views after the three base arguments: 7 ComRoundTextView, 2 EditText, 6 LinearLayout
   * and 21 TextView, sorted alphabetically by field name. Because the arguments are positional,
   * adding or renaming a view can shift every later position, and the subclass must pass its slots
   * in the new order.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComRoundTextView btnCareingFor, ComRoundTextView btnChildEducation,
      ComRoundTextView btnGoingStudy, ComRoundTextView btnHousingLoan,
      ComRoundTextView btnHousingRent, ComRoundTextView btnMedicalTreatment,
      ComRoundTextView btnWatchingOlder, EditText etBaseSalary, EditText etDailyHours,
      LinearLayout layoutHousing, LinearLayout layoutInjury, LinearLayout layoutMaternity,
      LinearLayout layoutMedical, LinearLayout layoutPension, LinearLayout layoutUnemployment,
      TextView tvActualSalary, TextView tvAddDeduction, TextView tvDeductionAmount,
      TextView tvExpandInsurance, TextView tvHousingAmount, TextView tvHousingTitle,
      TextView tvInjuryAmount, TextView tvInjuryTitle, TextView tvInsuranceAmount,
      TextView tvMaternityAmount, TextView tvMaternityTitle, TextView tvMedicalAmount,
      TextView tvMedicalTitle, TextView tvPensionAmount, TextView tvPensionTitle,
      TextView tvPreTaxSalary, TextView tvTaxAmount, TextView tvTodayEarned, TextView tvTodayTime,
      TextView tvUnemploymentAmount, TextView tvUnemploymentTitle) {
    // Must come first in Java; the base class records the component, the root view and the number
    // of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCareingFor = btnCareingFor;
    this.btnChildEducation = btnChildEducation;
    this.btnGoingStudy = btnGoingStudy;
    this.btnHousingLoan = btnHousingLoan;
    this.btnHousingRent = btnHousingRent;
    this.btnMedicalTreatment = btnMedicalTreatment;
    this.btnWatchingOlder = btnWatchingOlder;
    this.etBaseSalary = etBaseSalary;
    this.etDailyHours = etDailyHours;
    this.layoutHousing = layoutHousing;
    this.layoutInjury = layoutInjury;
    this.layoutMaternity = layoutMaternity;
    this.layoutMedical = layoutMedical;
    this.layoutPension = layoutPension;
    this.layoutUnemployment = layoutUnemployment;
    this.tvActualSalary = tvActualSalary;
    this.tvAddDeduction = tvAddDeduction;
    this.tvDeductionAmount = tvDeductionAmount;
    this.tvExpandInsurance = tvExpandInsurance;
    this.tvHousingAmount = tvHousingAmount;
    this.tvHousingTitle = tvHousingTitle;
    this.tvInjuryAmount = tvInjuryAmount;
    this.tvInjuryTitle = tvInjuryTitle;
    this.tvInsuranceAmount = tvInsuranceAmount;
    this.tvMaternityAmount = tvMaternityAmount;
    this.tvMaternityTitle = tvMaternityTitle;
    this.tvMedicalAmount = tvMedicalAmount;
    this.tvMedicalTitle = tvMedicalTitle;
    this.tvPensionAmount = tvPensionAmount;
    this.tvPensionTitle = tvPensionTitle;
    this.tvPreTaxSalary = tvPreTaxSalary;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTodayEarned = tvTodayEarned;
    this.tvTodayTime = tvTodayTime;
    this.tvUnemploymentAmount = tvUnemploymentAmount;
    this.tvUnemploymentTitle = tvUnemploymentTitle;
  }

  /**
   * Declared here so callers can bind a model through this type; what storing the model triggers
   * is up to the subclass.
   */
  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  /**
   * Passes the default binding component, matching the deprecated overload called with that
   * component.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the new root is added to parent; otherwise parent only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag make this the detached form of the four-argument inflate.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  /**
   * The view must be the root of a fragment_homepage inflation, because the binding type is chosen
   * by the layout id.
   */
  public static FragmentHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.fragment_homepage, which maps to this
    // binding type.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
