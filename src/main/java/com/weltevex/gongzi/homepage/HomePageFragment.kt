/*
 * A monthly salary calculator screen that keeps every input, rate and switch in mutable fields and
 * redraws the results from them. Text watchers on the salary and daily-hours inputs update their
 * fields and recompute. Salary changes refresh both the monthly figures and today's earnings,
 * while hours changes refresh only today's earnings. Two dialogs edit the insurance and
 * special-deduction settings; each confirm button writes the dialog's controls back into the
 * fields and then calls calculateSalary, so saving must come first. deductionTotal is the one
 * derived field kept between calls, and only saveSpecialDeduction rebuilds it.
 */
package com.weltevex.gongzi.homepage

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.weltevex.gongzi.R
import com.weltevex.gongzi.base.EngineFragment
import com.weltevex.gongzi.base.throttleClick
import com.weltevex.gongzi.databinding.FragmentHomepageBinding
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every calculation reads the fields below rather than the widgets, so each handler updates fields
 * first and recalculates second.
 */
class HomePageFragment : EngineFragment<FragmentHomepageBinding>(R.layout.fragment_homepage) {


    // 输入数据
    private var baseSalary = 15000.0        // 基本月薪
    /**
     * Used both as the divisor that turns daily pay into an hourly rate and as the cap on hours
     * counted today; zero or less makes today's earnings show 0.00.
     */
    private var dailyHours = 8.0            // 每日工作时间
    private var currentHours = 0.0          // 当前已工作小时数

    // 专项扣除数据 （开关状态）
    private var childEducationEnabled = false   // 子女教育
    private var continuingEducationEnabled = true   // 继续教育
    private var housingLoanInterestEnabled = false   // 住房贷款利息
    private var housingRentEnabled = false   // 住房租金
    private var elderlyEnabled = false // 赡养老人
    private var medicalTreatmentEnabled = false   // 医疗住院
    private var childrenUnder3Enabled = false   // 婴幼儿照护费用

    /**
     * Only saveSpecialDeduction rebuilds this total from the switches. The starting value is the
     * sum of the items enabled at start, continuing education's 400.
     */
    private var deductionTotal = 400.0  // 专项扣除总数

    // 专项扣除金额
    private var childEducationAmount = 1000.0 // 子女教育
    /**
     * An amount counts toward deductionTotal only while its switch is on. The dialog shows amounts
     * truncated to whole numbers, so a saved 1500.5 reappears as 1500 and becomes 1500.0 if
     * confirmed unedited.
     */
    private var continuingEducationAmount = 400.0 //继续教育
    private var housingLoanAmount = 1000.0 // 住房贷款利息
    private var housingRentAmount = 1500.0 // 住房租金
    private var elderlyAmount = 2000.0 // 赡养老人
    private var medicalTreatmentAmount = 0.0 // 医疗住院
    private var childrenUnder3Amount = 1000.0 // 婴幼儿照护费用


    // 五险一金比例
    private var pensionRate = 0.08          // 养老保险比例
    /**
     * Rates are stored as fractions; the dialog shows them multiplied by 100 and parsePercentage
     * divides the entered text back by 100.
     */
    private var medicalRate = 0.02          // 医疗保险比例
    private var unemploymentRate = 0.005    // 失业保险比例
    private var housingFundRate = 0.12      // 公积金比例
    private var injuryRate = 0.002          // 工伤保险比例
    private var maternityRate = 0.008       // 生育保险比例

    /**
     * Each flag decides both whether its amount is counted in calculateSalary and whether its row
     * is visible in updateInsuranceItemsVisibility.
     */
    private var pensionEnabled = true       // 养老保险启用状态
    private var medicalEnabled = true       // 医疗保险启用状态
    private var unemploymentEnabled = true  // 失业保险启用状态
    private var housingFundEnabled = true   // 公积金启用状态
    private var injuryEnabled = true        // 工伤保险启用状态
    private var maternityEnabled = true     // 生育保险启用状态

    /**
     * One base is shared by all six items and is independent of baseSalary, so a 15000 salary
     * still pays insurance on 8000.
     */
    private var insuranceBase = 8000.0      // 五险一金缴费基数

    // 格式化
    private val decimalFormat = DecimalFormat("#,##0.00")


    override fun initData() {
        // 初始化界面
        binding.etBaseSalary.setText(baseSalary.toString())
        // Double.toString puts a decimal part into the inputs, e.g. "15000.0", which the watchers
        // parse back unchanged.
        binding.etDailyHours.setText(dailyHours.toString())

        // 初始化计算
        calculateSalary()
        calculateTodayEarnings()
    }

    override fun initView() {
        // 设置输入框监听
        setInputListeners()
        updateInsuranceItemsVisibility()
    }

    private fun setInputListeners() {
        // 基本工资输入监听
        binding.etBaseSalary.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Salary feeds both the monthly result and the hourly rate, so both calculations run
            // after every edit.
            override fun afterTextChanged(s: Editable?) {
                // An empty field gives a zero salary, but insurance still comes from
                // insuranceBase, so with defaults the net shows 0 − 1880 = −1,880.00.
                if (s.isNullOrEmpty()){
                    baseSalary = 0.0
                    calculateSalary()
                    calculateTodayEarnings()
                    return
                }

                try {
                    baseSalary = s.toString().toDouble()
                    calculateSalary()
                    calculateTodayEarnings()
                }catch (e: NumberFormatException) {
                    // Unparsable text counts as zero salary, like empty text, and recalculates.
                    baseSalary = 0.0
                    calculateSalary()
                    calculateTodayEarnings()
                }
            }
        })

        // 每日工作小时监听
        binding.etDailyHours.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Daily hours play no part in the monthly figures, so only today's earnings are
            // recomputed here.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()){
                    dailyHours = 0.0
                    calculateTodayEarnings()
                    return
                }

                try{
                    dailyHours = s.toString().toDouble()
                    calculateTodayEarnings()
                }catch (e: NumberFormatException) {
                    // As with salary, a parse failure zeroes the value and refreshes the display.
                    dailyHours = 0.0
                    calculateTodayEarnings()
                }
            }
        })

        // 五险一金展开/收起按钮
        binding.tvExpandInsurance.throttleClick {
            // 点击五险一金展开收起按钮，展开配置五险一金的弹窗
            showInsuranceConfigDialog()
        }

        // 专项附加扣除增加按钮
        binding.tvAddDeduction.throttleClick {
            // 点击专项附加扣除增加按钮，展开配置专项附加扣除的弹窗
            showSpecialDeductionDialog()
        }
    }

    // 配置五险一金的弹窗
    private fun showInsuranceConfigDialog() {
        // 创建弹窗控件
        val dialog = Dialog(requireContext()).apply {
            // The window feature has to be requested before setContentView, since Android rejects
            // feature requests once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Inflating with a null parent drops the root's layout params, so the window size is
            // set explicitly below.
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_insurance_config, null)
            setContentView(view)
            // This is applied after setContentView so the dialog spans the screen width and wraps
            // its content height.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The default window background is replaced with a transparent one so only the
            // inflated layout draws.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 设置弹窗各项内容
            initDialogControls(view,this)
        }
        // 展示弹窗
        dialog.show()
    }
    // 对弹窗内部控件设置初始值
    @SuppressLint("SetTextI18n")
    private fun initDialogControls(dialog: View, dialogWindow: Dialog) {
        // 关闭按钮
        dialog.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            // Closing skips saveInsuranceConfig, so switch and text changes are discarded; the
            // next open reloads the controls from the fields.
            dialogWindow.dismiss()
        }
        // 确定按钮
        dialog.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // Fields are saved before calculateSalary reads them, and dismiss comes last because
            // saveInsuranceConfig still reads the dialog's views.
            saveInsuranceConfig(dialog)
            calculateSalary()
            updateInsuranceItemsVisibility()
            dialogWindow.dismiss()
        }

        // 设置开关状态
        dialog.findViewById<SwitchCompat>(R.id.switch_pension).isChecked = pensionEnabled
        dialog.findViewById<SwitchCompat>(R.id.switch_medical).isChecked = medicalEnabled
        dialog.findViewById<SwitchCompat>(R.id.switch_unemployment).isChecked = unemploymentEnabled
        dialog.findViewById<SwitchCompat>(R.id.switch_housing).isChecked = housingFundEnabled
        dialog.findViewById<SwitchCompat>(R.id.switch_injury).isChecked = injuryEnabled
        dialog.findViewById<SwitchCompat>(R.id.switch_maternity).isChecked = maternityEnabled

        // 设置各险种缴费基数
        dialog.findViewById<EditText>(R.id.et_pension_base).setText(insuranceBase.toString())
        // All six base fields start from the one insuranceBase, but saveInsuranceConfig reads back
        // only the pension field, so edits here and in the other four are dropped.
        dialog.findViewById<EditText>(R.id.et_medical_base).setText(insuranceBase.toString())
        dialog.findViewById<EditText>(R.id.et_unemployment_base).setText(insuranceBase.toString())
        dialog.findViewById<EditText>(R.id.et_housing_base).setText(insuranceBase.toString())
        dialog.findViewById<EditText>(R.id.et_injury_base).setText(insuranceBase.toString())
        dialog.findViewById<EditText>(R.id.et_maternity_base).setText(insuranceBase.toString())

        // 设置单位缴纳比例（默认值，暂不参与计算）
        dialog.findViewById<EditText>(R.id.et_pension_company_rate).setText("16.0")
        // These company rates are display text only; nothing in this class reads them back.
        dialog.findViewById<EditText>(R.id.et_medical_company_rate).setText("9.5")
        dialog.findViewById<EditText>(R.id.et_unemployment_company_rate).setText("0.5")
        dialog.findViewById<EditText>(R.id.et_housing_company_rate).setText("12.0")
        dialog.findViewById<EditText>(R.id.et_injury_company_rate).setText("0.2")
        dialog.findViewById<EditText>(R.id.et_maternity_company_rate).setText("0.8")

        // 设置个人缴纳比例
        dialog.findViewById<EditText>(R.id.et_pension_personal_rate).setText((pensionRate * 100).toString())
        // Personal rates are shown as percentages so parsePercentage can turn them back into
        // fractions on confirm.
        dialog.findViewById<EditText>(R.id.et_medical_personal_rate).setText((medicalRate * 100).toString())
        dialog.findViewById<EditText>(R.id.et_unemployment_personal_rate).setText((unemploymentRate * 100).toString())
        dialog.findViewById<EditText>(R.id.et_housing_personal_rate).setText((housingFundRate * 100).toString())
        // These two fields start at "0" rather than from injuryRate and maternityRate, so
        // confirming unedited sets both rates to 0.0; with defaults the insurance total on 8000
        // then goes from 1880 to 1800.
        dialog.findViewById<EditText>(R.id.et_injury_personal_rate).setText("0")
        dialog.findViewById<EditText>(R.id.et_maternity_personal_rate).setText("0")
    }

    // 保存配置到变量
    private fun saveInsuranceConfig(dialog: View) {
        // 保存开关
        pensionEnabled = dialog.findViewById<SwitchCompat>(R.id.switch_pension).isChecked
        medicalEnabled = dialog.findViewById<SwitchCompat>(R.id.switch_medical).isChecked
        unemploymentEnabled = dialog.findViewById<SwitchCompat>(R.id.switch_unemployment).isChecked
        housingFundEnabled = dialog.findViewById<SwitchCompat>(R.id.switch_housing).isChecked
        injuryEnabled = dialog.findViewById<SwitchCompat>(R.id.switch_injury).isChecked
        maternityEnabled = dialog.findViewById<SwitchCompat>(R.id.switch_maternity).isChecked

        // 保存缴费基数和个人比例
        try {
            // 统一基数，使用养老的
            insuranceBase = dialog.findViewById<EditText>(R.id.et_pension_base).text.toString().toDoubleOrNull() ?: insuranceBase

            // 保存个人缴纳比例
            pensionRate = parsePercentage(dialog.findViewById<EditText>(R.id.et_pension_personal_rate).text.toString())
            // A base that fails to parse keeps its old value, but a rate that fails to parse
            // becomes 0.0 through parsePercentage, which zeroes that item's amount while its
            // switch stays on.
            medicalRate = parsePercentage(dialog.findViewById<EditText>(R.id.et_medical_personal_rate).text.toString())
            unemploymentRate = parsePercentage(dialog.findViewById<EditText>(R.id.et_unemployment_personal_rate).text.toString())
            housingFundRate = parsePercentage(dialog.findViewById<EditText>(R.id.et_housing_personal_rate).text.toString())
            injuryRate = parsePercentage(dialog.findViewById<EditText>(R.id.et_injury_personal_rate).text.toString())
            maternityRate = parsePercentage(dialog.findViewById<EditText>(R.id.et_maternity_personal_rate).text.toString())

        }catch (e: Exception) {

        }
    }
    // 转化百分比为浮点数
    private fun parsePercentage(percentage: String): Double {
        // The percent sign and surrounding spaces are removed before parsing, so "8%" and " 8 "
        // both give 0.08, while "" or "abc" give 0.0.
        return try {
            // 去除百分号和一些空格
            val clean = percentage.replace("%", "").trim()
            // 转换为double并转换为小数
            clean.toDouble() / 100.0
        }catch (e: Exception) {
            0.0
        }
    }

    // 计算工资
    private fun calculateSalary() {
        // 计算各项保险金额
        val pension = if (pensionEnabled) insuranceBase * pensionRate else 0.0
        val medical = if (medicalEnabled) insuranceBase * medicalRate else 0.0
        val unemployment = if (unemploymentEnabled) insuranceBase * unemploymentRate else 0.0
        val housingFund = if (housingFundEnabled) insuranceBase * housingFundRate else 0.0
        val injury = if (injuryEnabled) insuranceBase * injuryRate else 0.0
        val maternity = if (maternityEnabled) insuranceBase * maternityRate else 0.0

        // With every item enabled at the default rates, the sum is 0.235 of insuranceBase, so 8000
        // gives 1880.
        val totalInsurance = pension + medical + unemployment + housingFund + injury + maternity

        // 更新五险一金界面项
        binding.tvPensionAmount.text =  "¥ ${decimalFormat.format(pension)}"
        // The pre-tax figure is the raw salary; the deductions appear on their own rows.
        binding.tvPreTaxSalary.text = "¥ ${decimalFormat.format(baseSalary)}"
        binding.tvInsuranceAmount.text = "¥${decimalFormat.format(totalInsurance)}"

        // 更新个税信息
        val taxableIncome = (baseSalary - totalInsurance - 5000 - deductionTotal)
        // With defaults, taxable income is 15000 − 1880 − 5000 − 400 = 7720, which
        // calculateIncomeTax turns into 562.
        val tax = calculateIncomeTax(taxableIncome)

        binding.tvTaxAmount.text = "¥${decimalFormat.format(tax)}"
        binding.tvDeductionAmount.text = "¥${decimalFormat.format(deductionTotal)}"

        // 更新实发工资
        val actualSalary = baseSalary - (totalInsurance + tax)
        // With defaults, net pay is 15000 − (1880 + 562) = 12558.
        binding.tvActualSalary.text = "¥ ${decimalFormat.format(actualSalary)}"

        // 更新养老保险比例标题
        binding.tvPensionTitle.text = "养老保险 (${(pensionRate * 100).toInt()}%)"
        // The title just set with an integer percent is rewritten by
        // updateInsuranceItemsVisibility at the end of this method, so the screen ends up showing
        // the float form, such as 8.0%.
        binding.tvPensionAmount.text = "¥ ${decimalFormat.format(pension)}"

        // 更新五险一金前项显隐
        updateInsuranceItemsVisibility()
    }

    // 计算今日收入
    private fun calculateTodayEarnings() {
        // This guard also keeps the hourly rate below from dividing by zero.
        if (dailyHours <= 0) {
            binding.tvTodayEarned.text = "¥ 0.00"
            return
        }

        // 获取当前时间
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY gives 0–23, so the afternoon hours compare correctly against the 9 o'clock
        // start.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // 计算工作开始时间差（假设9点开始）
        val startHour = 9
        // Work time runs from 9:00 and is capped at dailyHours. At 11:30 that is 2 + 30/60 = 2.5
        // hours; at 18:00 it is 9 hours, capped to 8; before 9:00 it is zero.
        val workHours = when {
            hour < startHour -> 0.0
            else -> {
                val passedHours = (hour - startHour) + (minute / 60.0)
                passedHours.coerceAtMost(dailyHours)
            }
        }

        currentHours = workHours

        // 计算今日收入
        val dailySalary = baseSalary / 22 // 每月平均工作日
        // A monthly salary of 15000 over 22 days gives about 681.82 a day, or about 85.23 an hour
        // over 8 hours, so at 11:30 the result is about 213.07.
        val todayEarned = (dailySalary / dailyHours) * workHours

        binding.tvTodayEarned.text = "¥ ${decimalFormat.format(todayEarned)}"

        // 更新当前时间显示
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val currentTime = timeFormat.format(Date())
        // The time comes from the clock at the moment of the call; the rest of this label is fixed
        // text.
        binding.tvTodayTime.text = "当前时间 $currentTime，计算下午 16:00"
    }

    // 收起展开五险一金项
    private fun updateInsuranceItemsVisibility() {
        // 养老保险
        if (pensionEnabled) {
            binding.layoutPension.visibility = View.VISIBLE
            // Each item's amount here is rate times insuranceBase, matching the figures summed in
            // calculateSalary.
            binding.tvPensionTitle.text = "养老保险 (${(pensionRate * 100).toFloat()}%)"
            binding.tvPensionAmount.text = "¥ ${decimalFormat.format(insuranceBase * pensionRate)}"
        }else {
            binding.layoutPension.visibility = View.GONE
        }

        // 医疗保险
        if (medicalEnabled) {
            binding.layoutMedical.visibility = View.VISIBLE
            binding.tvMedicalTitle.text = "医疗保险 (${(medicalRate * 100).toFloat()}%)"
            binding.tvMedicalAmount.text = "¥ ${decimalFormat.format(insuranceBase * medicalRate)}"
        } else {
            binding.layoutMedical.visibility = View.GONE
        }

        // 失业保险
        if (unemploymentEnabled) {
            binding.layoutUnemployment.visibility = View.VISIBLE
            binding.tvUnemploymentTitle.text = "失业保险 (${(unemploymentRate * 100).toFloat()}%)"
            binding.tvUnemploymentAmount.text = "¥ ${decimalFormat.format(insuranceBase * unemploymentRate)}"
        } else {
            binding.layoutUnemployment.visibility = View.GONE
        }

        // 工伤保险
        if (injuryEnabled) {
            binding.layoutInjury.visibility = View.VISIBLE
            binding.tvInjuryTitle.text = "工伤保险 (${(injuryRate * 100).toFloat()}%)"
            binding.tvInjuryAmount.text = "¥ ${decimalFormat.format(insuranceBase * injuryRate)}"
        }else {
            binding.layoutInjury.visibility = View.GONE
        }

        // 生育保险
        if (maternityEnabled) {
            binding.layoutMaternity.visibility = View.VISIBLE
            binding.tvMaternityTitle.text = "生育保险 (${(maternityRate * 100).toFloat()}%)"
            binding.tvMaternityAmount.text = "¥ ${decimalFormat.format(insuranceBase * maternityRate)}"
        }else {
            binding.layoutMaternity.visibility = View.GONE
        }

        // 住房公积金
        if (housingFundEnabled) {
            binding.layoutHousing.visibility = View.VISIBLE
            binding.tvHousingTitle.text = "住房公积金 (${(housingFundRate * 100).toFloat()}%)"
            binding.tvHousingAmount.text = "¥ ${decimalFormat.format(insuranceBase * housingFundRate)}"
        }else {
            binding.layoutHousing.visibility = View.GONE
        }
    }

    /**
     * Builds the deduction dialog in the same way as the insurance dialog, with the window feature
     * requested before the content is set and the window sized afterwards, then loads the controls
     * from the fields.
     */
    private fun showSpecialDeductionDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_special_deduction, null)
        dialog.setContentView(view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置开关状态
        view.findViewById<CheckBox>(R.id.cb_child_education).isChecked = childEducationEnabled
        view.findViewById<CheckBox>(R.id.cb_continuing_education).isChecked = continuingEducationEnabled
        view.findViewById<CheckBox>(R.id.cb_housing_loan).isChecked = housingLoanInterestEnabled
        view.findViewById<CheckBox>(R.id.cb_housing_rent).isChecked = housingRentEnabled
        view.findViewById<CheckBox>(R.id.cb_elderly_care).isChecked = elderlyEnabled
        view.findViewById<CheckBox>(R.id.cb_medical).isChecked = medicalTreatmentEnabled
        view.findViewById<CheckBox>(R.id.cb_children_under3).isChecked = childrenUnder3Enabled

        // 设置专项附加扣除的金额
        view.findViewById<EditText>(R.id.et_child_education_amount).setText(childEducationAmount.toInt().toString())
        // toInt truncates toward zero, so fractional amounts appear without their decimals.
        view.findViewById<EditText>(R.id.et_continuing_education_amount).setText(continuingEducationAmount.toInt().toString())
        view.findViewById<EditText>(R.id.et_housing_loan_amount).setText(housingLoanAmount.toInt().toString())
        view.findViewById<EditText>(R.id.et_housing_rent_amount).setText(housingRentAmount.toInt().toString())
        view.findViewById<EditText>(R.id.et_elderly_care_amount).setText(elderlyAmount.toInt().toString())
        view.findViewById<EditText>(R.id.et_medical_amount).setText(medicalTreatmentAmount.toInt().toString())
        view.findViewById<EditText>(R.id.et_children_under3_amount).setText(childrenUnder3Amount.toInt().toString())


        // 关闭按钮
        view.findViewById<ImageView>(R.id.btn_close).setOnClickListener{
            // Dismissing here leaves every field unchanged, so the checkbox states and amounts
            // reappear as they were on the next open.
            dialog.dismiss()
        }

        // saveSpecialDeduction rebuilds deductionTotal before calculateSalary subtracts it from
        // taxable income, so this order is required.
        view.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            saveSpecialDeduction(view)
            calculateSalary()
            dialog.dismiss()
        }

        dialog.show()
    }
    // 保存专项扣除配置到变量
    private fun saveSpecialDeduction(dialog: View) {
        // 保存开关状态
        childEducationEnabled = dialog.findViewById<CheckBox>(R.id.cb_child_education).isChecked
        continuingEducationEnabled = dialog.findViewById<CheckBox>(R.id.cb_continuing_education).isChecked
        housingLoanInterestEnabled = dialog.findViewById<CheckBox>(R.id.cb_housing_loan).isChecked
        housingRentEnabled = dialog.findViewById<CheckBox>(R.id.cb_housing_rent).isChecked
        elderlyEnabled = dialog.findViewById<CheckBox>(R.id.cb_elderly_care).isChecked
        medicalTreatmentEnabled = dialog.findViewById<CheckBox>(R.id.cb_medical).isChecked
        childrenUnder3Enabled = dialog.findViewById<CheckBox>(R.id.cb_children_under3).isChecked

        // 保存专项扣除金额
        try {
            // Each field is parsed on its own. An empty or invalid one keeps its old value, and
            // the others still take their new ones.
            childEducationAmount = dialog.findViewById<EditText>(R.id.et_child_education_amount).text.toString().toDoubleOrNull() ?: childEducationAmount
            continuingEducationAmount = dialog.findViewById<EditText>(R.id.et_continuing_education_amount).text.toString().toDoubleOrNull() ?: continuingEducationAmount
            housingLoanAmount = dialog.findViewById<EditText>(R.id.et_housing_loan_amount).text.toString().toDoubleOrNull() ?: housingLoanAmount
            housingRentAmount = dialog.findViewById<EditText>(R.id.et_housing_rent_amount).text.toString().toDoubleOrNull() ?: housingRentAmount
            elderlyAmount = dialog.findViewById<EditText>(R.id.et_elderly_care_amount).text.toString().toDoubleOrNull() ?: elderlyAmount
            medicalTreatmentAmount = dialog.findViewById<EditText>(R.id.et_medical_amount).text.toString().toDoubleOrNull() ?: medicalTreatmentAmount
            childrenUnder3Amount = dialog.findViewById<EditText>(R.id.et_children_under3_amount).text.toString().toDoubleOrNull() ?: childrenUnder3Amount
        }catch (e: Exception) {

        }
        // 计算专项扣除总数
        deductionTotal =  0.0
        // The total is rebuilt from zero on each save, so a switch turned off removes its amount.
        // With defaults it is 400; turning on housing rent as well gives 400 + 1500 = 1900.
        if (childEducationEnabled)
            deductionTotal += childEducationAmount
        if (continuingEducationEnabled)
            deductionTotal += continuingEducationAmount
        if (housingLoanInterestEnabled)
            deductionTotal += housingLoanAmount
        if (housingRentEnabled)
            deductionTotal += housingRentAmount
        if (elderlyEnabled)
            deductionTotal += elderlyAmount
        if (medicalTreatmentEnabled)
            deductionTotal += medicalTreatmentAmount
        if (childrenUnder3Enabled)
            deductionTotal += childrenUnder3Amount

        // 更新专项扣除界面项显隐
        if (childEducationEnabled) binding.btnChildEducation.visibility = View.VISIBLE
        else binding.btnChildEducation.visibility = View.GONE

        // The summary chips on the main screen change only here, so they follow the switches as of
        // the last confirm.
        if (continuingEducationEnabled) binding.btnGoingStudy.visibility = View.VISIBLE
        else binding.btnGoingStudy.visibility = View.GONE

        if (housingLoanInterestEnabled) binding.btnHousingLoan.visibility = View.VISIBLE
        else binding.btnHousingLoan.visibility = View.GONE

        if (housingRentEnabled) binding.btnHousingRent.visibility = View.VISIBLE
        else binding.btnHousingRent.visibility = View.GONE

        if (elderlyEnabled) binding.btnWatchingOlder.visibility = View.VISIBLE
        else binding.btnWatchingOlder.visibility = View.GONE

        if (medicalTreatmentEnabled) binding.btnMedicalTreatment.visibility = View.VISIBLE
        else binding.btnMedicalTreatment.visibility = View.GONE

        if (childrenUnder3Enabled) binding.btnCareingFor.visibility = View.VISIBLE
        else binding.btnCareingFor.visibility = View.GONE

        // The confirm handler calls calculateSalary right after this method, and calculateSalary
        // writes the same label again.
        binding.tvDeductionAmount.text = "¥${decimalFormat.format(deductionTotal)}"
    }

    // 计算个税
    private fun calculateIncomeTax(taxableIncome: Double): Double {
        // Zero or negative taxable income owes nothing; for example, a 5000 salary is already
        // negative after the 5000 threshold and the insurance.
        if (taxableIncome <= 0) return 0.0
        if (taxableIncome <= 3000) return taxableIncome * 0.03
        // Each bracket applies its rate to the whole amount and subtracts a fixed sum, so adjacent
        // brackets meet at their limits: 3000 gives 90 under either formula, and 12000 gives 990.
        if (taxableIncome <= 12000) return taxableIncome * 0.10 - 210
        if (taxableIncome <= 25000) return taxableIncome * 0.20 - 1410
        if (taxableIncome <= 35000) return taxableIncome * 0.25 - 2660
        if (taxableIncome <= 55000) return taxableIncome * 0.30 - 4410
        if (taxableIncome <= 80000) return taxableIncome * 0.35 - 7160
        // Above 80000 the top rate applies; at exactly 80000 both the 0.35 and 0.45 formulas give
        // 20840, so the result never jumps at the limit.
        return taxableIncome * 0.45 - 15160
    }
}
