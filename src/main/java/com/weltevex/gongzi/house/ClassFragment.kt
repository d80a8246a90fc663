/*
 * Computes and shows a mortgage estimate from a house price, a down-payment share, a term, a loan
 * kind and a repayment style. The selected indices and the parsed numeric inputs live in fields.
 * Each selector handler and each text watcher writes one field and then calls calculateLoan.
 * calculateLoan maps the indices to a ratio and a year count, prices the loan in 万元 through
 * calculateEqualInstallment or calculateEqualPrincipal, and passes the figures to
 * updateSingleLoanUI or updateCombinedLoanUI. initView must run the selectors before the watchers
 * are attached, so its own setText calls don't re-enter the calculation.
 */
package com.weltevex.gongzi.house

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.weltevex.gongzi.R
import com.weltevex.gongzi.base.EngineFragment
import com.weltevex.gongzi.databinding.FragmentClassBinding
import java.text.DecimalFormat
import kotlin.math.pow

class ClassFragment : EngineFragment<FragmentClassBinding>(R.layout.fragment_class) {
    // 贷款类型：0-商业贷款，1-公积金贷款，2-组合贷款
    private var loanType = 0
    
    // 首付比例：0-30%，1-40%，2-50%，3-70%
    private var downPaymentRatio = 0
    
    // 贷款年限：0-20年，1-25年，2-30年
    private var loanYears = 0
    
    // 还款方式：0-等额本息，1-等额本金
    private var repaymentMethod = 0
    
    // 房屋总价（万元）
    private var housePrice = 300.0
    
    // 商业贷款利率（%）
    private var commercialRate = 4.30
    
    // 公积金贷款利率（%）
    private var providentRate = 3.10
    
    // 公积金贷款金额（万元）
    private var providentFundAmount = 0.0
    
    // 格式化
    private val decimalFormat = DecimalFormat("#,##0.00")
    /**
     * decimalFormat (grouped, two decimals) is used only for the monthly decrease in the combined
     * view. integerFormat formats every monthly payment with grouping and no fraction, so 16275.4
     * shows as 16,275.
     */
    private val integerFormat = DecimalFormat("#,##0")

    /**
     * Order matters here: the setText calls and the four selector calls run while no TextWatcher
     * is attached, so they set fields and views without firing the input handlers. Moving
     * setupInputListeners earlier would make every setText here parse its text back and
     * recalculate.
     */
    override fun initView() {
        // 设置默认值
        binding.etHousePrice.setText(housePrice.toString())
        binding.etLoanRate.setText(commercialRate.toString())
        
        // 默认选中商业贷款、30%首付、20年、等额本息
        setLoanTypeSelected(0)
        setDownPaymentSelected(0)
        setLoanYearsSelected(0)
        // Each selector ends with calculateLoan, so the calculation runs four times before the
        // explicit call below. Each run uses whatever fields are set so far, and only the last
        // result stays on screen.
        setRepaymentMethodSelected(0)
        
        // 初始计算
        calculateLoan()
        
        // 设置点击事件
        setupClickListeners()
        
        // 设置输入监听
        setupInputListeners()
    }

    /**
     * Nothing is loaded here; all state is set up in initView.
     */
    override fun initData() {
    }
    
    /**
     * Each listener passes a fixed index to the matching selector, which stores it, restyles its
     * group and recalculates. The indices must match the when branches in the selectors and in
     * calculateLoan.
     */
    private fun setupClickListeners() {
        // 贷款类型点击
        binding.tvLoanCommercial.setOnClickListener { setLoanTypeSelected(0) }
        // Tapping the option that is already selected is not filtered out. The selector runs again
        // in full, including its setText calls and a recalculation.
        binding.tvLoanProvident.setOnClickListener { setLoanTypeSelected(1) }
        binding.tvLoanCombined.setOnClickListener { setLoanTypeSelected(2) }
        
        // 首付比例点击
        binding.tvDownPayment30.setOnClickListener { setDownPaymentSelected(0) }
        binding.tvDownPayment40.setOnClickListener { setDownPaymentSelected(1) }
        binding.tvDownPayment50.setOnClickListener { setDownPaymentSelected(2) }
        binding.tvDownPayment70.setOnClickListener { setDownPaymentSelected(3) }
        
        // 贷款年限点击
        binding.tvLoanYears20.setOnClickListener { setLoanYearsSelected(0) }
        binding.tvLoanYears25.setOnClickListener { setLoanYearsSelected(1) }
        binding.tvLoanYears30.setOnClickListener { setLoanYearsSelected(2) }
        
        // 还款方式点击
        binding.tvPaymentMethodEqualPrincipal.setOnClickListener { setRepaymentMethodSelected(0) }
        // Index 0 goes to tvPaymentMethodEqualPrincipal and index 1 to
        // tvPaymentMethodEqualPrincipalInterest. calculateLoan and the description text read 0 as
        // 等额本息 and 1 as 等额本金.
        binding.tvPaymentMethodEqualPrincipalInterest.setOnClickListener { setRepaymentMethodSelected(1) }
        
        // 查看明细
        binding.tvCheckDetail.setOnClickListener {
        }
    }
    
    private fun setupInputListeners() {
        // 房屋总价输入
        binding.etHousePrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty field returns early, so clearing the text keeps the previous value and
                // the last results stay on screen instead of dropping to zero.
                if (s.isNullOrEmpty()) return
                try {
                    housePrice = s.toString().toDouble()
                    calculateLoan()
                } catch (e: Exception) { }
            }
            // Only afterTextChanged does work; the other two callbacks exist to satisfy
            // TextWatcher and are empty in every watcher here.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        
        // 贷款利率输入（公积金贷款时此输入框为公积金利率）
        binding.etLoanRate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) return
                try {
                    // In provident-only mode this field feeds providentRate; in commercial and
                    // combined modes it holds commercialRate. setLoanTypeSelected assigns loanType
                    // before it calls setText on this field, so the watcher stores the text into
                    // the rate that matches the new mode.
                    if (loanType == 1) providentRate = s.toString().toDouble()
                    else commercialRate = s.toString().toDouble()
                    calculateLoan()
                } catch (e: Exception) { }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        
        // 公积金贷款利率输入
        binding.etProvidentFundRate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) return
                try {
                    // The field is visible only in combined mode, but its watcher is active in
                    // every mode. setLoanTypeSelected writes providentRate into it when combined
                    // mode is entered.
                    providentRate = s.toString().toDouble()
                    calculateLoan()
                } catch (e: Exception) { }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        
        // 公积金贷款金额输入
        binding.etProvidentFundAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) return
                try {
                    // calculateLoan keeps a typed amount only if it lies strictly between 0 and
                    // the loan total. Otherwise it replaces the amount with 30% of the loan and
                    // rewrites this field, which re-enters this watcher once with the corrected
                    // value.
                    providentFundAmount = s.toString().toDouble()
                    calculateLoan()
                } catch (e: Exception) { }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
    }
    
    /**
     * 选择贷款类型
     */
    private fun setLoanTypeSelected(type: Int) {
        // The field is assigned before any setText below, so watchers fired by those calls already
        // see the new mode.
        loanType = type
        
        // 重置所有按钮状态
        binding.tvLoanCommercial.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        // All three tabs are reset to the unselected colours first, and then the chosen one is
        // painted, so exactly one tab appears selected for indices 0 to 2.
        binding.tvLoanCommercial.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvLoanProvident.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvLoanProvident.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvLoanCombined.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvLoanCombined.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        
        // 设置选中按钮
        when (type) {
            0 -> { // 商业贷款
                binding.tvLoanCommercial.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvLoanCommercial.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                
                // 隐藏公积金相关UI
                binding.cvProvidentFundAmount.setVisibility(View.GONE)
                // Commercial and provident-only modes both hide the second rate input and the
                // amount input. A single loan uses only etLoanRate, and only combined mode needs
                // the extra fields.
                binding.tvProvidentFundRateLabel.setVisibility(View.GONE)
                binding.llProvidentFundRate.setVisibility(View.GONE)
                binding.tvProvidentFundRateDescription.setVisibility(View.GONE)
                
                // 更新利率标签
                binding.etLoanRate.setText(commercialRate.toString())
                // The description is fixed text; its percentages don't follow commercialRate.
                binding.tvCommercialRateLabel.setText("商业贷款利率")
                binding.tvRateDescription.setText("商贷利率已上浮20%,目前LPR为4.30%")
                
                // 隐藏组合贷款明细，显示单一贷款明细
                binding.llCombinedLoanDetail.setVisibility(View.GONE)
                binding.llSingleLoanDetail.setVisibility(View.VISIBLE)
            }
            1 -> { // 公积金贷款
                binding.tvLoanProvident.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvLoanProvident.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                
                // 隐藏公积金相关UI
                binding.cvProvidentFundAmount.setVisibility(View.GONE)
                binding.tvProvidentFundRateLabel.setVisibility(View.GONE)
                binding.llProvidentFundRate.setVisibility(View.GONE)
                binding.tvProvidentFundRateDescription.setVisibility(View.GONE)
                
                // 更新利率标签
                binding.etLoanRate.setText(providentRate.toString())
                // The label above etLoanRate is renamed because in this mode the same field edits
                // providentRate.
                binding.tvCommercialRateLabel.setText("公积金贷款利率")
                binding.tvRateDescription.setText("公积金贷款基准利率为3.10%")
                
                // 隐藏组合贷款明细，显示单一贷款明细
                binding.llCombinedLoanDetail.setVisibility(View.GONE)
                binding.llSingleLoanDetail.setVisibility(View.VISIBLE)
            }
            2 -> { // 组合贷款
                binding.tvLoanCombined.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvLoanCombined.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                
                // 显示公积金相关UI
                binding.cvProvidentFundAmount.setVisibility(View.VISIBLE)
                binding.tvProvidentFundRateLabel.setVisibility(View.VISIBLE)
                binding.llProvidentFundRate.setVisibility(View.VISIBLE)
                binding.tvProvidentFundRateDescription.setVisibility(View.VISIBLE)
                
                // 设置默认值
                binding.etProvidentFundRate.setText(providentRate.toString())
                // Both rate fields are refilled from the stored values. With watchers attached,
                // each setText parses its own text back and recalculates, which leaves the rates
                // unchanged.
                binding.etLoanRate.setText(commercialRate.toString())
                binding.tvCommercialRateLabel.setText("商业贷款利率")
                binding.tvRateDescription.setText("商贷利率已上浮20%,目前LPR为4.30%")
                
                // 显示组合贷款明细，隐藏单一贷款明细
                binding.llCombinedLoanDetail.setVisibility(View.VISIBLE)
                // Swapping these two containers is what exposes the combined result views.
                // calculateLoan picks updateCombinedLoanUI by the same loanType value.
                binding.llSingleLoanDetail.setVisibility(View.GONE)
                
                // 默认公积金金额为贷款总额的30%
                val loanAmount = housePrice * (1 - when(downPaymentRatio) {
                    0 -> 0.3
                    1 -> 0.4
                    2 -> 0.5
                    3 -> 0.7
                    else -> 0.3
                })
                // A price of 300 with 30% down gives a loan of 300 × 0.7 = 210, so the provident
                // part starts at 63 and the commercial part at 147 (万元). This is a separate copy
                // of the ratio table, so it must stay in step with the one in calculateLoan.
                // Entering combined mode always replaces any amount typed earlier.
                providentFundAmount = loanAmount * 0.3
                // Once the watchers exist, this setText triggers the amount watcher and a
                // calculateLoan. The call at the end of this method then runs it once more with
                // the same state.
                binding.etProvidentFundAmount.setText(providentFundAmount.toString())
            }
        }
        
        // This call runs even when the setText calls above have already recalculated through
        // watchers. On the first pass from initView, when no watcher exists yet, it is the only
        // thing that refreshes the results.
        calculateLoan()
    }
    
    /**
     * 选择首付比例
     */
    private fun setDownPaymentSelected(index: Int) {
        // Only the index is stored, and providentFundAmount is not reset. For example, moving from
        // 30% to 70% down on a price of 300 makes the loan 90, so an amount of 63 is kept and the
        // commercial part shrinks to 27.
        downPaymentRatio = index
        
        // 重置所有按钮状态
        binding.tvDownPayment30.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        // This group uses the same reset-then-highlight pattern as the loan type tabs. The when
        // below has no else, so an unknown index leaves every option unselected.
        binding.tvDownPayment30.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvDownPayment40.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvDownPayment40.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvDownPayment50.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvDownPayment50.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvDownPayment70.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvDownPayment70.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        
        // 设置选中按钮
        when (index) {
            0 -> { // 30%
                binding.tvDownPayment30.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvDownPayment30.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            1 -> { // 40%
                binding.tvDownPayment40.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvDownPayment40.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            2 -> { // 50%
                binding.tvDownPayment50.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvDownPayment50.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            3 -> { // 70%
                binding.tvDownPayment70.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvDownPayment70.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        
        // Only the results change; the loan type views and the stored provident amount are left as
        // they are.
        calculateLoan()
    }
    
    /**
     * 选择贷款年限
     */
    private fun setLoanYearsSelected(index: Int) {
        // The stored index is turned into 20, 25 or 30 years only inside calculateLoan.
        loanYears = index
        
        // 重置所有按钮状态
        binding.tvLoanYears20.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvLoanYears20.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvLoanYears25.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvLoanYears25.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvLoanYears30.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvLoanYears30.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        
        // 设置选中按钮
        when (index) {
            0 -> { // 20年
                binding.tvLoanYears20.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvLoanYears20.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            1 -> { // 25年
                binding.tvLoanYears25.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvLoanYears25.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            2 -> { // 30年
                binding.tvLoanYears30.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvLoanYears30.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        
        calculateLoan()
    }
    
    /**
     * 选择还款方式
     */
    private fun setRepaymentMethodSelected(index: Int) {
        // The two repayment styles change only which helper calculateLoan calls and whether the
        // combined view shows a monthly decrease.
        repaymentMethod = index
        
        // 重置所有按钮状态
        binding.tvPaymentMethodEqualPrincipal.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvPaymentMethodEqualPrincipal.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvPaymentMethodEqualPrincipalInterest.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvPaymentMethodEqualPrincipalInterest.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        
        // 设置选中按钮
        when (index) {
            0 -> { // 等额本息
                binding.tvPaymentMethodEqualPrincipal.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvPaymentMethodEqualPrincipal.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            1 -> { // 等额本金
                binding.tvPaymentMethodEqualPrincipalInterest.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvPaymentMethodEqualPrincipalInterest.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        
        calculateLoan()
    }
    
    /**
     * 计算贷款
     */
    private fun calculateLoan() {
        // A zero or negative price stops here before any view is written, so the screen keeps its
        // previous results. The ratio table below tops out at 0.7, so a positive price always
        // gives a positive loan.
        if (housePrice <= 0) return
        
        // 1. 计算首付比例
        val downPaymentPercent = when (downPaymentRatio) {
            // An index outside 0 to 3 falls back to 30% instead of failing; setLoanTypeSelected
            // holds a second copy of this table.
            0 -> 0.3
            1 -> 0.4
            2 -> 0.5
            3 -> 0.7
            else -> 0.3
        }
        
        // 2. 计算贷款年数
        val years = when (loanYears) {
            // An unknown index falls back to 20 years, which is 240 months.
            0 -> 20
            1 -> 25
            2 -> 30
            else -> 20
        }
        
        // 3. 计算贷款总额和首付金额（万元）
        val downPaymentAmount = downPaymentPercent * housePrice
        // Every amount here is in 万元: a price of 300 with 30% down gives 90 down and 210 borrowed.
        val loanAmount = housePrice - downPaymentAmount
        
        // 单一贷款计算结果
        var monthlyPayment = 0.0
        var totalInterest = 0.0
        var totalPayment = 0.0
        // This stays 0 in every mode except combined equal-principal, the only branch that fills
        // it.
        var monthlyReduction = 0.0  // 等额本金每月递减金额
        
        // 组合贷款相关计算
        var providentLoanMonthly = 0.0
        // Only the combined branch fills these two values; single-loan modes pass monthlyPayment
        // alone.
        var commercialLoanMonthly = 0.0
        
        // The helpers return the payment in 元 and the total in 万元, so each branch ends with
        // monthlyPayment in 元 and totalPayment and totalInterest in 万元.
        when (loanType) {
            0 -> { // 商业贷款
                if (repaymentMethod == 0) { // 等额本息
                    // 计算每月还款金额（元）
                    val result = calculateEqualInstallment(loanAmount, commercialRate, years)
                    monthlyPayment = result.first
                    totalPayment = result.second
                } else { // 等额本金
                    // 等额本金计算
                    val result = calculateEqualPrincipal(loanAmount, commercialRate, years)
                    // For equal principal this is the first month's payment, which is the largest;
                    // later payments fall each month. For 210万 at 4.30% over 20 years it is 8,750
                    // principal plus 7,525 interest, or 16,275元.
                    monthlyPayment = result.first  // 首月还款额
                    totalPayment = result.second
                }
                // For the annuity case at 210万, 4.30% and 20 years, the total is about 313.4万, so
                // the interest comes to about 103.4万.
                totalInterest = totalPayment - loanAmount
            }
            1 -> { // 公积金贷款
                if (repaymentMethod == 0) { // 等额本息
                    // 计算每月还款金额（元）
                    val result = calculateEqualInstallment(loanAmount, providentRate, years)
                    // This branch matches the commercial one except that it passes providentRate.
                    monthlyPayment = result.first
                    totalPayment = result.second
                } else { // 等额本金
                    // 等额本金计算
                    val result = calculateEqualPrincipal(loanAmount, providentRate, years)
                    monthlyPayment = result.first  // 首月还款额
                    totalPayment = result.second
                }
                totalInterest = totalPayment - loanAmount
            }
            2 -> { // 组合贷款
                // 确保公积金贷款金额在贷款总额范围内
                if (providentFundAmount <= 0 || providentFundAmount >= loanAmount) {
                    // 默认使用贷款总额的30%作为公积金贷款金额
                    providentFundAmount = loanAmount * 0.3
                    // With watchers attached, this setText fires the amount watcher, which
                    // re-enters calculateLoan before this call returns. The nested run finds the
                    // amount in range and writes the UI. This outer run then continues with the
                    // same value and writes the same figures again. An amount equal to the whole
                    // loan is rejected too, since it would leave a zero commercial part.
                    binding.etProvidentFundAmount.setText(providentFundAmount.toString())
                }
                
                // 商业贷款金额
                val commercialAmount = loanAmount - providentFundAmount
                
                if (repaymentMethod == 0) { // 等额本息
                    // 计算公积金贷款每月还款
                    val providentResult = calculateEqualInstallment(providentFundAmount, providentRate, years)
                    // The two parts share the term but each has its own amount and rate. They are
                    // priced independently and their results are added.
                    providentLoanMonthly = providentResult.first
                    
                    // 计算商业贷款每月还款
                    val commercialResult = calculateEqualInstallment(commercialAmount, commercialRate, years)
                    commercialLoanMonthly = commercialResult.first
                    
                    // 组合贷款总计
                    monthlyPayment = providentLoanMonthly + commercialLoanMonthly
                    totalPayment = providentResult.second + commercialResult.second
                } else { // 等额本金
                    // 计算公积金贷款每月还款（等额本金）
                    val providentResult = calculateEqualPrincipal(providentFundAmount, providentRate, years)
                    // Each part contributes its own first-month payment; their sum is the combined
                    // first payment.
                    providentLoanMonthly = providentResult.first  // 首月还款额
                    
                    // 计算商业贷款每月还款（等额本金）
                    val commercialResult = calculateEqualPrincipal(commercialAmount, commercialRate, years)
                    commercialLoanMonthly = commercialResult.first  // 首月还款额
                    
                    // 组合首月还款额
                    monthlyPayment = providentLoanMonthly + commercialLoanMonthly
                    
                    // 计算每月递减金额（元）：每月应还本金 × 月利率
                    val providentInterestReduction = providentFundAmount * 10000 * (providentRate / 100 / 12) / years / 12
                    // Each part's value is its monthly principal times its monthly rate, which is
                    // how much its payment falls from one month to the next. For 147万 at 4.30%
                    // over 20 years that is 6,125 × 0.0035833 ≈ 21.95元. For 63万 at 3.10% it is
                    // 2,625 × 0.0025833 ≈ 6.78元. Together they make about 28.73元.
                    val commercialInterestReduction = commercialAmount * 10000 * (commercialRate / 100 / 12) / years / 12
                    monthlyReduction = providentInterestReduction + commercialInterestReduction
                    
                    // 组合贷款总计
                    totalPayment = providentResult.second + commercialResult.second
                }
                totalInterest = totalPayment - loanAmount
            }
        }
        
        // 更新UI
        if (loanType == 2) { // 组合贷款
            // Combined mode always writes to this view set, which matches the visibility switch in
            // setLoanTypeSelected.
            updateCombinedLoanUI(loanAmount, downPaymentAmount, providentLoanMonthly, commercialLoanMonthly, 
                                monthlyPayment, monthlyReduction, totalPayment, years)
        } else { // 单一贷款
            // Every loanType other than 2 ends here. An unknown value matches no branch above and
            // would show zero payments.
            updateSingleLoanUI(loanAmount, downPaymentAmount, monthlyPayment, totalInterest, totalPayment, years)
        }
    }
    
    /**
     * 计算等额本息
     * @param loanAmount 贷款金额（万元）
     * @param rate 贷款利率（%）
     * @param years 贷款年限
     * @return Pair<每月还款额(元), 总还款额(万元)>
     */
    private fun calculateEqualInstallment(loanAmount: Double, rate: Double, years: Int): Pair<Double, Double> {
        val monthlyRate = rate / 100 / 12
        // Equal-installment (annuity) payment: loan in 万元 becomes 元, while the total is returned
        // in 万元. For 210万 at 4.30% over 20 years, r = 0.0035833, n = 240 and (1+r)^240 ≈ 2.3595,
        // so the payment is about 13,060元 and the total about 313.4万. A rate of 0 would make the
        // formula 0/0, so the loan is then split evenly over the months.
        val totalMonths = years * 12
        
        // 计算每月还款额（元）
        val monthlyPayment = if (monthlyRate == 0.0) loanAmount * 10000 / totalMonths
        else loanAmount * 10000 * monthlyRate * (1 + monthlyRate).pow(totalMonths) / 
                            ((1 + monthlyRate).pow(totalMonths) - 1)
        
        // 计算总还款额（万元）
        val totalPayment = monthlyPayment * totalMonths / 10000
        
        // The total is the unrounded payment times the month count, converted back to 万元; rounding
        // happens only when the UI methods format it.
        return Pair(monthlyPayment, totalPayment)
    }
    
    /**
     * 计算等额本金
     * @param loanAmount 贷款金额（万元）
     * @param rate 贷款利率（%）
     * @param years 贷款年限
     * @return Pair<首月还款额(元), 总还款额(万元)>
     */
    private fun calculateEqualPrincipal(loanAmount: Double, rate: Double, years: Int): Pair<Double, Double> {
        // The term is counted in months, so 20 years gives 240.
        val totalMonths = years * 12
        // Working in 元 keeps the first returned value in the same unit as
        // calculateEqualInstallment's payment.
        val loanAmountYuan = loanAmount * 10000 // 转换为元
        
        // 计算首月还款额（元）
        val monthlyPrincipal = loanAmountYuan / totalMonths
        // This is interest on the full balance, so it is the first and largest month's interest.
        // With a rate of 0 it is 0 and the payment is pure principal, so no special case is
        // needed.
        val firstMonthInterest = loanAmountYuan * (rate / 100 / 12)
        val firstMonthPayment = monthlyPrincipal + firstMonthInterest
        
        // 计算总还款额（万元）
        // 总还款 = 本金 + 总利息
        // 总利息 = 首月利息 * (1 + 2 + ... + totalMonths) / totalMonths
        // = 首月利息 * (1 + totalMonths) / 2
        val totalInterest = firstMonthInterest * (totalMonths + 1) / 2
        // Monthly interest falls by a fixed step down to one step in the last month, which gives
        // the arithmetic-series sum. First-month interest of 7,525元 over 240 months gives 7,525 ×
        // 241 / 2 = 906,762.5元, so 210万 borrowed totals about 300.68万.
        val totalPayment = (loanAmountYuan + totalInterest) / 10000
        
        // The first value is the first and largest payment in 元, not an average of the schedule.
        return Pair(firstMonthPayment, totalPayment)
    }
    
    /**
     * 更新单一贷款UI
     */
    private fun updateSingleLoanUI(loanAmount: Double, downPaymentAmount: Double, monthlyPayment: Double, 
                                 totalInterest: Double, totalPayment: Double, years: Int) {
        // 贷款总额
        binding.tvLoanTotal.setText("¥ ${loanAmount.toInt()}万")
        
        // 贷款类型描述
        val loanTypeText = when(loanType) {
            0 -> "商业贷款"
            1 -> "公积金贷款"
            2 -> "组合贷款"
            else -> "商业贷款"
        }
        
        // Amounts in 万元 on this screen are shown with toInt, which truncates: a total of 300.68
        // shows as 300 and interest of 90.68 as 90. Monthly payments go through integerFormat
        // instead, which rounds.
        val paymentMethodText = if (repaymentMethod == 0) "等额本息" else "等额本金"
        // This produces text such as "商业贷款 | 等额本息 | 20年", built from the same indices
        // calculateLoan used.
        binding.tvLoanDescription.setText("$loanTypeText | $paymentMethodText | ${years}年")
        
        // 贷款首付
        binding.tvDownPaymentAmount.setText("¥ ${downPaymentAmount.toInt()}万")
        
        // 每月还款
        binding.tvMonthlyPayment.setText("¥${integerFormat.format(monthlyPayment)}")
        
        // 贷款利息
        binding.tvInterestPayment.setText("¥${totalInterest.toInt()}万")
        
        // 总计
        binding.tvTotalPayment.setText("¥ ${totalPayment.toInt()}万")
    }
    
    /**
     * 更新组合贷款UI
     */
    private fun updateCombinedLoanUI(loanAmount: Double, downPaymentAmount: Double, 
                                   providentMonthlyPayment: Double, commercialMonthlyPayment: Double,
                                   totalMonthlyPayment: Double, monthlyReduction: Double, totalPayment: Double, years: Int) {
        // 贷款总额
        binding.tvLoanTotal.setText("¥ ${loanAmount.toInt()}万")
        
        // 贷款描述
        val paymentMethodText = if (repaymentMethod == 0) "等额本息" else "等额本金"
        // The description always says 组合贷款 here instead of reading loanType. The 万元 amounts below
        // are truncated by toInt, as in the single-loan view.
        binding.tvLoanDescription.setText("组合贷款 | $paymentMethodText | ${years}年")
        
        // 贷款首付
        binding.tvDownPaymentAmount.setText("¥ ${downPaymentAmount.toInt()}万")
        
        // 公积金月供
        binding.tvProvidentMonthlyPayment.setText("¥${integerFormat.format(providentMonthlyPayment)}")
        
        // 商业贷款月供
        binding.tvCommercialMonthlyPayment.setText("¥${integerFormat.format(commercialMonthlyPayment)}")
        
        // 月供总计
        binding.tvTotalMonthlyPayment.setText("¥${integerFormat.format(totalMonthlyPayment)}")
        
        // 每月递减(仅等额本金显示)
        if (repaymentMethod == 1) { // 等额本金
            // The monthly decrease is small, so it gets two decimals, for example ¥28.73.
            binding.tvMonthlyReduction.setText("¥${decimalFormat.format(monthlyReduction)}")
        } else { // 等额本息
            // With equal installments every payment is the same, so a zero decrease is shown;
            // monthlyReduction is also 0 in that case.
            binding.tvMonthlyReduction.setText("¥0.00")
        }
        
        // 总计
        binding.tvTotalPayment.setText("¥ ${totalPayment.toInt()}万")
    }
}
