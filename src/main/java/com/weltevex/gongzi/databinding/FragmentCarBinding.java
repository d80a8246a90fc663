/*
 * Holds the car-loan page's typed views and its layout variable m; the subclass hands every view
 * to the constructor, which stores each into a final field in one pass.
 */
package com.weltevex.gongzi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weltevex.gongzi.net.model.BaseViewModel;

/**
 * Typed view holder for R.layout.fragment_car. Each final field is the view with the matching id,
 * fixed at construction and never null. mM is the layout variable, set through setM.
 */
public abstract class FragmentCarBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAnnualRate;

  @NonNull
  public final EditText etCarPrice;

  /**
   * A LinearLayout, not a TextView, so the layout must use that class at
   * ll_equal_interest_principal_result or the subclass's cast throws; llEqualPrincipalResult has
   * the same rule.
   */
  @NonNull
  public final LinearLayout llEqualInterestPrincipalResult;

  @NonNull
  public final LinearLayout llEqualPrincipalResult;

  @NonNull
  public final TextView tvBenchmarkRate;

  /**
   * The three down-payment views are filled from slots 6, 7 and 8, in the order of 30, 40 and 50.
   */
  @NonNull
  public final TextView tvDownPayment30;

  @NonNull
  public final TextView tvDownPayment40;

  @NonNull
  public final TextView tvDownPayment50;

  @NonNull
  public final TextView tvEqualPrincipal;

  @NonNull
  public final TextView tvEqualPrincipalInterest;

  @NonNull
  public final TextView tvFirstMonthPayment;

  @NonNull
  public final TextView tvFirstMonthPaymentPrincipal;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvLastMonthPayment;

  @NonNull
  public final TextView tvLicenseFee;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanDescription;

  /**
   * tvLoanYear3 to tvLoanYear5 come from slots 9 to 11.
   */
  @NonNull
  public final TextView tvLoanYear3;

  @NonNull
  public final TextView tvLoanYear4;

  @NonNull
  public final TextView tvLoanYear5;

  @NonNull
  public final TextView tvMonthlyDecrease;

  @NonNull
  public final TextView tvMonthlyInterest;

  @NonNull
  public final TextView tvMonthlyInterestPrincipal;

  @NonNull
  public final TextView tvMonthlyPrincipal;

  @NonNull
  public final TextView tvMonthlyPrincipalPrincipal;

  @NonNull
  public final TextView tvPurchaseTax;

  @NonNull
  public final TextView tvTotalPayment;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Kept only for setM; no view is computed from it.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * The twenty-eight views, one for each of slots 1 to 28, arrive in name order and must land in
   * the same-named fields; swapping two TextView parameters would still compile and put views in
   * the wrong fields.
   */
  protected FragmentCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAnnualRate, EditText etCarPrice, LinearLayout llEqualInterestPrincipalResult,
      LinearLayout llEqualPrincipalResult, TextView tvBenchmarkRate, TextView tvDownPayment30,
      TextView tvDownPayment40, TextView tvDownPayment50, TextView tvEqualPrincipal,
      TextView tvEqualPrincipalInterest, TextView tvFirstMonthPayment,
      TextView tvFirstMonthPaymentPrincipal, TextView tvInsurance, TextView tvLastMonthPayment,
      TextView tvLicenseFee, TextView tvLoanAmount, TextView tvLoanDescription,
      TextView tvLoanYear3, TextView tvLoanYear4, TextView tvLoanYear5, TextView tvMonthlyDecrease,
      TextView tvMonthlyInterest, TextView tvMonthlyInterestPrincipal, TextView tvMonthlyPrincipal,
      TextView tvMonthlyPrincipalPrincipal, TextView tvPurchaseTax, TextView tvTotalPayment,
      TextView tvTotalPrice) {
    // _localFieldCount is 0 here, since no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnnualRate = etAnnualRate;
    this.etCarPrice = etCarPrice;
    this.llEqualInterestPrincipalResult = llEqualInterestPrincipalResult;
    this.llEqualPrincipalResult = llEqualPrincipalResult;
    this.tvBenchmarkRate = tvBenchmarkRate;
    this.tvDownPayment30 = tvDownPayment30;
    this.tvDownPayment40 = tvDownPayment40;
    this.tvDownPayment50 = tvDownPayment50;
    this.tvEqualPrincipal = tvEqualPrincipal;
    this.tvEqualPrincipalInterest = tvEqualPrincipalInterest;
    this.tvFirstMonthPayment = tvFirstMonthPayment;
    this.tvFirstMonthPaymentPrincipal = tvFirstMonthPaymentPrincipal;
    this.tvInsurance = tvInsurance;
    this.tvLastMonthPayment = tvLastMonthPayment;
    this.tvLicenseFee = tvLicenseFee;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanDescription = tvLoanDescription;
    this.tvLoanYear3 = tvLoanYear3;
    this.tvLoanYear4 = tvLoanYear4;
    this.tvLoanYear5 = tvLoanYear5;
    this.tvMonthlyDecrease = tvMonthlyDecrease;
    this.tvMonthlyInterest = tvMonthlyInterest;
    this.tvMonthlyInterestPrincipal = tvMonthlyInterestPrincipal;
    this.tvMonthlyPrincipal = tvMonthlyPrincipal;
    this.tvMonthlyPrincipalPrincipal = tvMonthlyPrincipalPrincipal;
    this.tvPurchaseTax = tvPurchaseTax;
    this.tvTotalPayment = tvTotalPayment;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * The subclass stores the value, and setVariable with id 1 forwards to it.
   */
  public abstract void setM(@Nullable BaseViewModel m);
}
