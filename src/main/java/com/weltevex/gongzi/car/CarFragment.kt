/*
 * Implements a car-loan calculator that keeps the price, the annual rate, the down-payment, term
 * and repayment-type choices, and three optional add-on costs in mutable fields. Every click or
 * text edit updates one of these fields and then calls calculateCarLoan, which recomputes
 * everything from the fields. That method adds the add-ons to the price, splits off the down
 * payment, converts the rate to a monthly rate and the term to months, and passes the loan to one
 * of two repayment routines. Each routine writes its figures into its own result panel and into
 * the shared total-payment view.
 */
package com.weltevex.gongzi.car

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.weltevex.gongzi.R
import com.weltevex.gongzi.base.EngineFragment
import com.weltevex.gongzi.base.throttleClick
import com.weltevex.gongzi.databinding.FragmentCarBinding
import java.text.DecimalFormat
import kotlin.math.pow

class CarFragment : EngineFragment<FragmentCarBinding>(R.layout.fragment_car) {

    /**
     * Stays at this default until the price box holds a parseable number; calculateCarLoan does
     * nothing while it is zero or negative.
     */
    private var carPrice = 300000.0
    /**
     * Entered as a percentage, so 4.35 becomes a monthly rate of 4.35 / 100 / 12 = 0.003625.
     */
    private var annualRate = 4.35
    /**
     * Only displayed by initView; no calculation reads it.
     */
    private var benchmarkRate = 3.25
    /**
     * Holds a selection index, not a percentage; calculateCarLoan treats any index outside 0..2 as
     * 30%.
     */
    private var downPaymentRatio = 0 // 0:30%, 1:40%, 2:50%
    private var loanTerm = 0 // 0:3年, 1:4年, 2:5年
    private var loanType = 0 // 0:等额本息, 1:等额本金
    /**
     * Each of these three add-ons is either zero or positive, and the click handlers read "greater
     * than zero" as "currently switched on".
     */
    private var purchaseTax = 0.0
    private var insurance = 0.0
    private var licenseFee = 0.0

    private val decimalFormat = DecimalFormat("#,##0.00")
    /**
     * Rounds to whole units with grouping; with DecimalFormat's default half-even rounding, 761.25
     * shows as "761".
     */
    private val integerFormat = DecimalFormat("#,##0")

    /**
     * The text boxes are filled before setupInputListeners attaches its watchers, so these setText
     * calls trigger no recalculation. Each of the three selection setters already calls
     * calculateCarLoan, so the first render is computed four times.
     */
    override fun initView() {
        // 设置初始值
        binding.etCarPrice.setText(carPrice.toString())
        binding.etAnnualRate.setText(annualRate.toString())
        binding.tvBenchmarkRate.text = "$benchmarkRate%"

        // 设置按钮选中状态
        setLoanTypeSelected(0)
        setDownPaymentSelected(0)
        setLoanTermSelected(0)

        // 计算初始值
        calculateCarLoan()

        // 设置点击事件
        setupClickListeners()

        // 设置输入框监听
        setupInputListeners()
    }

    override fun initData() {
    }

    /**
     * Each option only records its index through the matching setter, and every setter then
     * recalculates the loan.
     */
    private fun setupClickListeners() {
        // 贷款方式选择
        binding.tvEqualPrincipalInterest.throttleClick {
            setLoanTypeSelected(0)
        }
        binding.tvEqualPrincipal.throttleClick {
            setLoanTypeSelected(1)
        }

        // 首付比例选择
        binding.tvDownPayment30.throttleClick {
            setDownPaymentSelected(0)
        }
        binding.tvDownPayment40.throttleClick {
            setDownPaymentSelected(1)
        }
        binding.tvDownPayment50.throttleClick {
            setDownPaymentSelected(2)
        }

        // 贷款期限选择
        binding.tvLoanYear3.throttleClick {
            setLoanTermSelected(0)
        }
        binding.tvLoanYear4.throttleClick {
            setLoanTermSelected(1)
        }
        binding.tvLoanYear5.throttleClick {
            setLoanTermSelected(2)
        }

        // 购置税
        binding.tvPurchaseTax.throttleClick {
            // The tax is computed from the price at the moment of the click, so 300000 gives
            // 30000. The text colour is the only visible sign of whether the tax is on.
            if (purchaseTax > 0) {
                purchaseTax = 0.0
                binding.tvPurchaseTax.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
            } else {
                purchaseTax = carPrice * 0.1 // 车价的10%
                binding.tvPurchaseTax.setTextColor(ContextCompat.getColor(requireContext(), R.color.main))
            }
            calculateCarLoan()
        }

        // 车辆保险
        binding.tvInsurance.throttleClick {
            if (insurance > 0) {
                insurance = 0.0
                binding.tvInsurance.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
            } else {
                insurance = carPrice * 0.05 // 车价的5%
                binding.tvInsurance.setTextColor(ContextCompat.getColor(requireContext(), R.color.main))
            }
            calculateCarLoan()
        }

        // 牌照费用
        binding.tvLicenseFee.throttleClick {
            if (licenseFee > 0) {
                licenseFee = 0.0
                binding.tvLicenseFee.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
            } else {
                // A flat amount that does not follow the price, which is why the price watcher
                // leaves it unchanged.
                licenseFee = 500.0 // 固定500元
                binding.tvLicenseFee.setTextColor(ContextCompat.getColor(requireContext(), R.color.main))
            }
            calculateCarLoan()
        }
    }

    private fun setupInputListeners() {
        // Empty text keeps the previous price. Text that cannot be parsed, such as a lone "-"
        // typed part-way through a number, throws and is swallowed, so the fields and the results
        // keep their last good values.
        binding.etCarPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    try {
                        carPrice = s.toString().toDouble()
                        // 重新计算购置税和保险（如果已勾选）
                        if (purchaseTax > 0) {
                            purchaseTax = carPrice * 0.1
                        }
                        if (insurance > 0) {
                            insurance = carPrice * 0.05
                        }
                        calculateCarLoan()
                    } catch (e: Exception) {
                        // 忽略解析错误
                    }
                }
            }
        })

        // A rate of zero is accepted here; calculateEqualInstallment handles it separately to
        // avoid dividing by zero.
        binding.etAnnualRate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    try {
                        annualRate = s.toString().toDouble()
                        calculateCarLoan()
                    } catch (e: Exception) {
                        // 忽略解析错误
                    }
                }
            }
        })
    }

    /**
     * Clears both buttons and hides both result panels first, then highlights one button and shows
     * one panel, so exactly one panel is visible for type 0 or 1. Any other value hides both
     * panels, yet calculateCarLoan would still run the equal-principal routine.
     */
    private fun setLoanTypeSelected(type: Int) {
        loanType = type
        // 重置所有选项
        binding.tvEqualPrincipalInterest.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvEqualPrincipalInterest.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvEqualPrincipal.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvEqualPrincipal.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))

        // 隐藏所有结果区域
        binding.llEqualInterestPrincipalResult.visibility = View.GONE
        binding.llEqualPrincipalResult.visibility = View.GONE

        // 设置选中状态和显示对应结果
        when (type) {
            0 -> {
                binding.tvEqualPrincipalInterest.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvEqualPrincipalInterest.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.llEqualInterestPrincipalResult.visibility = View.VISIBLE
            }
            1 -> {
                binding.tvEqualPrincipal.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvEqualPrincipal.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.llEqualPrincipalResult.visibility = View.VISIBLE
            }
        }
        calculateCarLoan()
    }

    /**
     * Uses the same reset-then-highlight pattern; an index outside 0..2 leaves no button
     * highlighted.
     */
    private fun setDownPaymentSelected(index: Int) {
        downPaymentRatio = index
        // 重置所有选项
        binding.tvDownPayment30.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvDownPayment30.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvDownPayment40.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvDownPayment40.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvDownPayment50.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvDownPayment50.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))

        // 设置选中状态
        when (index) {
            0 -> {
                binding.tvDownPayment30.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvDownPayment30.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            1 -> {
                binding.tvDownPayment40.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvDownPayment40.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            2 -> {
                binding.tvDownPayment50.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvDownPayment50.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        calculateCarLoan()
    }

    /**
     * The index selects 3, 4 or 5 years, which calculateCarLoan turns into 36, 48 or 60 months.
     */
    private fun setLoanTermSelected(index: Int) {
        loanTerm = index
        // 重置所有选项
        binding.tvLoanYear3.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvLoanYear3.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvLoanYear4.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvLoanYear4.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvLoanYear5.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvLoanYear5.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))

        // 设置选中状态
        when (index) {
            0 -> {
                binding.tvLoanYear3.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvLoanYear3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            1 -> {
                binding.tvLoanYear4.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvLoanYear4.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            2 -> {
                binding.tvLoanYear5.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvLoanYear5.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        calculateCarLoan()
    }

    /**
     * Worked example with the defaults and no add-ons: total 300000, down payment 30% = 90000,
     * loan 210000, monthly rate 0.003625, term 36 months.
     */
    private fun calculateCarLoan() {
        // Leaves every result view showing its previous values while the price is not positive.
        if (carPrice <= 0) return

        // 计算总投资
        val totalInvestment = carPrice + purchaseTax + insurance + licenseFee

        // 计算首付
        val downPaymentPercent = when (downPaymentRatio) {
            0 -> 0.3
            1 -> 0.4
            2 -> 0.5
            else -> 0.3
        }
        // The down-payment percentage applies to the total including add-ons, so switching on the
        // 30000 tax raises a 30% down payment by 9000.
        val downPayment = totalInvestment * downPaymentPercent

        // 计算贷款金额
        val loanAmount = totalInvestment - downPayment

        // 计算月利率
        val monthlyRate = annualRate / 100 / 12

        // 计算贷款月数
        val loanMonths = when (loanTerm) {
            0 -> 3 * 12
            1 -> 4 * 12
            2 -> 5 * 12
            else -> 3 * 12
        }

        // 根据还款方式计算
        when (loanType) {
            // Only the chosen routine runs, so the panel of the other repayment type keeps stale
            // numbers while it is hidden.
            0 -> calculateEqualInstallment(loanAmount, monthlyRate, loanMonths)
            else -> calculateEqualPrincipal(loanAmount, monthlyRate, loanMonths)
        }

        // 更新基础显示
        binding.tvTotalPrice.text = "¥ ${integerFormat.format(totalInvestment)}"
        // Converting to an integer truncates the fraction, so a product such as 0.3 × 100, which
        // is slightly above 30 in floating point, still displays as 30.
        binding.tvLoanDescription.text = "首付 ¥ ${integerFormat.format(downPayment)} (${(downPaymentPercent * 100).toInt()}%)"
        binding.tvLoanAmount.text = "¥ ${integerFormat.format(loanAmount)}"
    }

    /**
     * Applies the standard level-payment formula P·r·(1+r)^n / ((1+r)^n − 1). For 210000 at r =
     * 0.003625 over 36 months, (1+r)^36 ≈ 1.13913, giving a monthly payment of about 6232.88.
     */
    private fun calculateEqualInstallment(loanAmount: Double, monthlyRate: Double, loanMonths: Int) {
        // 等额本息公式（零利率时公式为0/0，按贷款额平摊到各月）
        val monthlyPayment = if (monthlyRate == 0.0) loanAmount / loanMonths
        else loanAmount * monthlyRate * (1 + monthlyRate).pow(loanMonths) /
                ((1 + monthlyRate).pow(loanMonths) - 1)

        // 每月本金和利息（简化计算）
        val monthlyInterest = loanAmount * monthlyRate
        val monthlyPrincipal = monthlyPayment - monthlyInterest

        // 更新等额本息结果
        binding.tvFirstMonthPayment.text = "¥${integerFormat.format(monthlyPayment)}"
        binding.tvMonthlyPrincipal.text = "¥${integerFormat.format(monthlyPrincipal)}"
        binding.tvMonthlyInterest.text = "¥${integerFormat.format(monthlyInterest)}"

        // 总还款
        val totalPayment = monthlyPayment * loanMonths
        binding.tvTotalPayment.text = "¥ ${integerFormat.format(totalPayment)}"
    }

    /**
     * The principal is repaid in equal parts, so the interest and the payment fall each month. For
     * 210000 over 36 months, the principal is 5833.33 per month, the first interest is 761.25 and
     * the first payment is 6594.58.
     */
    private fun calculateEqualPrincipal(loanAmount: Double, monthlyRate: Double, loanMonths: Int) {
        // 等额本金计算
        val monthlyPrincipal = loanAmount / loanMonths
        val firstMonthInterest = loanAmount * monthlyRate
        val firstMonthPayment = monthlyPrincipal + firstMonthInterest

        // 月递减金额
        val monthlyDecrease = monthlyPrincipal * monthlyRate

        // 最后一个月还款
        val lastMonthPayment = monthlyPrincipal + monthlyDecrease

        // 更新等额本金结果
        binding.tvFirstMonthPaymentPrincipal.text = "¥${integerFormat.format(firstMonthPayment)}"
        binding.tvMonthlyPrincipalPrincipal.text = "¥${integerFormat.format(monthlyPrincipal)}"
        binding.tvMonthlyInterestPrincipal.text = "¥${integerFormat.format(firstMonthInterest)}"
        binding.tvMonthlyDecrease.text = "¥${integerFormat.format(monthlyDecrease)}"
        binding.tvLastMonthPayment.text = "¥${integerFormat.format(lastMonthPayment)}"

        // 总还款
        val totalPayment = loanAmount + (firstMonthInterest + monthlyDecrease) * loanMonths / 2
        // This view is shared with calculateEqualInstallment, so whichever routine ran last
        // determines the total shown.
        binding.tvTotalPayment.text = "¥ ${integerFormat.format(totalPayment)}"
    }
}
