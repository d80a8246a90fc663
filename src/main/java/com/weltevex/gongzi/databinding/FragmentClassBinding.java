/*
 * Holds references to the views of the R.layout.fragment_class layout and one bindable
 * BaseViewModel, and offers static factories that create a binding either by inflating that layout
 * or by attaching to a view that was already inflated from it. Every factory ends in a
 * ViewDataBinding helper, which builds the concrete subclass; that subclass collects the views and
 * passes them to the protected constructor. The view fields are final and assigned only in that
 * constructor, so they point at the same widgets for the binding's whole life. After construction,
 * only mM changes, and only through the subclass's setM; getM reads it back.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevex.gongzi.R;
import com.weltevex.gongzi.net.model.BaseViewModel;

/**
 * Abstract so the concrete subclass can supply setM and the rebinding logic, while callers depend
 * only on this type and its public view fields.
 */
public abstract class FragmentClassBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvProvidentFundAmount;

  @NonNull
  public final EditText etHousePrice;

  @NonNull
  public final EditText etLoanRate;

  @NonNull
  public final EditText etProvidentFundAmount;

  @NonNull
  public final EditText etProvidentFundRate;

  @NonNull
  public final LinearLayout llCombinedLoanDetail;

  @NonNull
  public final LinearLayout llCommercialRate;

  @NonNull
  public final LinearLayout llProvidentFundRate;

  @NonNull
  public final LinearLayout llSingleLoanDetail;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvCommercialMonthlyPayment;

  @NonNull
  public final TextView tvCommercialRateLabel;

  @NonNull
  public final TextView tvDownPayment30;

  @NonNull
  public final TextView tvDownPayment40;

  @NonNull
  public final TextView tvDownPayment50;

  @NonNull
  public final TextView tvDownPayment70;

  @NonNull
  public final TextView tvDownPaymentAmount;

  @NonNull
  public final TextView tvInterestPayment;

  @NonNull
  public final TextView tvLoanCombined;

  @NonNull
  public final TextView tvLoanCommercial;

  @NonNull
  public final TextView tvLoanDescription;

  @NonNull
  public final TextView tvLoanProvident;

  @NonNull
  public final TextView tvLoanTotal;

  @NonNull
  public final TextView tvLoanYears20;

  @NonNull
  public final TextView tvLoanYears25;

  @NonNull
  public final TextView tvLoanYears30;

  @NonNull
  public final TextView tvMonthlyPayment;

  @NonNull
  public final TextView tvMonthlyReduction;

  @NonNull
  public final TextView tvPaymentMethodEqualPrincipal;

  @NonNull
  public final TextView tvPaymentMethodEqualPrincipalInterest;

  @NonNull
  public final TextView tvProvidentFundRateDescription;

  @NonNull
  public final TextView tvProvidentFundRateLabel;

  @NonNull
  public final TextView tvProvidentMonthlyPayment;

  @NonNull
  public final TextView tvRateDescription;

  @NonNull
  public final TextView tvTotalMonthlyPayment;

  @NonNull
  public final TextView tvTotalPayment;

  @Bindable
  protected BaseViewModel mM;

  /**
   * Every view argument is positional, and the parameters are sorted alphabetically by field name
   * (cv, then et, ll, tv). Many share the type TextView, so two swapped arguments still compile
   * but wire the wrong widget to a field. Adding a view shifts the positions of every later
   * argument, and the subclass call must change with it.
   */
  protected FragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvProvidentFundAmount, EditText etHousePrice, EditText etLoanRate,
      EditText etProvidentFundAmount, EditText etProvidentFundRate,
      LinearLayout llCombinedLoanDetail, LinearLayout llCommercialRate,
      LinearLayout llProvidentFundRate, LinearLayout llSingleLoanDetail, TextView tvCheckDetail,
      TextView tvCommercialMonthlyPayment, TextView tvCommercialRateLabel, TextView tvDownPayment30,
      TextView tvDownPayment40, TextView tvDownPayment50, TextView tvDownPayment70,
      TextView tvDownPaymentAmount, TextView tvInterestPayment, TextView tvLoanCombined,
      TextView tvLoanCommercial, TextView tvLoanDescription, TextView tvLoanProvident,
      TextView tvLoanTotal, TextView tvLoanYears20, TextView tvLoanYears25, TextView tvLoanYears30,
      TextView tvMonthlyPayment, TextView tvMonthlyReduction,
      TextView tvPaymentMethodEqualPrincipal, TextView tvPaymentMethodEqualPrincipalInterest,
      TextView tvProvidentFundRateDescription, TextView tvProvidentFundRateLabel,
      TextView tvProvidentMonthlyPayment, TextView tvRateDescription,
      TextView tvTotalMonthlyPayment, TextView tvTotalPayment) {
    // Java requires the super call first; the base class records the component, the root view and
    // how many observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProvidentFundAmount = cvProvidentFundAmount;
    this.etHousePrice = etHousePrice;
    this.etLoanRate = etLoanRate;
    this.etProvidentFundAmount = etProvidentFundAmount;
    this.etProvidentFundRate = etProvidentFundRate;
    this.llCombinedLoanDetail = llCombinedLoanDetail;
    this.llCommercialRate = llCommercialRate;
    this.llProvidentFundRate = llProvidentFundRate;
    this.llSingleLoanDetail = llSingleLoanDetail;
    this.tvCheckDetail = tvCheckDetail;
    this.tvCommercialMonthlyPayment = tvCommercialMonthlyPayment;
    this.tvCommercialRateLabel = tvCommercialRateLabel;
    this.tvDownPayment30 = tvDownPayment30;
    this.tvDownPayment40 = tvDownPayment40;
    this.tvDownPayment50 = tvDownPayment50;
    this.tvDownPayment70 = tvDownPayment70;
    this.tvDownPaymentAmount = tvDownPaymentAmount;
    this.tvInterestPayment = tvInterestPayment;
    this.tvLoanCombined = tvLoanCombined;
    this.tvLoanCommercial = tvLoanCommercial;
    this.tvLoanDescription = tvLoanDescription;
    this.tvLoanProvident = tvLoanProvident;
    this.tvLoanTotal = tvLoanTotal;
    this.tvLoanYears20 = tvLoanYears20;
    this.tvLoanYears25 = tvLoanYears25;
    this.tvLoanYears30 = tvLoanYears30;
    this.tvMonthlyPayment = tvMonthlyPayment;
    this.tvMonthlyReduction = tvMonthlyReduction;
    this.tvPaymentMethodEqualPrincipal = tvPaymentMethodEqualPrincipal;
    this.tvPaymentMethodEqualPrincipalInterest = tvPaymentMethodEqualPrincipalInterest;
    this.tvProvidentFundRateDescription = tvProvidentFundRateDescription;
    this.tvProvidentFundRateLabel = tvProvidentFundRateLabel;
    this.tvProvidentMonthlyPayment = tvProvidentMonthlyPayment;
    this.tvRateDescription = tvRateDescription;
    this.tvTotalMonthlyPayment = tvTotalMonthlyPayment;
    this.tvTotalPayment = tvTotalPayment;
  }

  /**
   * The concrete subclass decides what storing the model triggers; this type only declares the
   * setter so callers can bind a model without knowing the subclass.
   */
  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  /**
   * Uses the application's default binding component, so callers that never set one get the same
   * result as the deprecated overload with null.
   */
  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // supplies layout parameters for the root.
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag make this the detached form of the four-argument call.
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, null, false, component);
  }

  /**
   * The view must be the root of a fragment_class inflation; the binding is looked up by the
   * layout id, not by the view's type.
   */
  public static FragmentClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.fragment_class, which maps to this
    // binding type.
    return (FragmentClassBinding)bind(component, view, R.layout.fragment_class);
  }
}
