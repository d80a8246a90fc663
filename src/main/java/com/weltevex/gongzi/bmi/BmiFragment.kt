/*
 * BMI calculator screen that keeps gender, age, height and weight in fields, seeds the edit texts
 * from them, and recomputes everything through calculateBmi whenever an input changes or a gender
 * button is tapped. calculateBmi derives a one-decimal BMI, asks getBmiStatus for a label and
 * colours, works out the gender-specific healthy weight range and the BMR, and writes all text
 * views. It then moves the indicator with updateBmiIndicator and rebuilds the advice list with
 * updateHealthAdvice, which is keyed on the label text. The threshold fields are shared by status,
 * weight range and indicator, so changing one changes all three.
 */
package com.weltevex.gongzi.bmi

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weltevex.gongzi.R
import com.weltevex.gongzi.base.EngineFragment
import com.weltevex.gongzi.base.throttleClick
import com.weltevex.gongzi.databinding.FragmentBmiBinding
import java.text.DecimalFormat
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * BMI计算器Fragment
 */
class BmiFragment : EngineFragment<FragmentBmiBinding>(R.layout.fragment_bmi) {
    
    // 计算参数
    private var gender: Int = 0 // 0:男, 1:女
    /**
     * Defaults give a first result: 65 / 1.7² = 22.49, shown as 22.5, which is a healthy weight
     * for either gender.
     */
    private var age: Int = 25
    private var height: Double = 170.0
    private var weight: Double = 65.0
    
    // BMI阈值
    private val bmiUnderweightMale = 18.5
    /**
     * Each value is the inclusive upper bound of its category, except the underweight bound, which
     * is compared with a strict "<".
     */
    private val bmiNormalMale = 24.9
    private val bmiOverweightMale = 29.9
    private val bmiObeseMale = 34.9
    
    private val bmiUnderweightFemale = 18.5
    private val bmiNormalFemale = 23.9
    private val bmiOverweightFemale = 27.9
    private val bmiObeseFemale = 32.9
    
    private val decimalFormat = DecimalFormat("#,##0.0")
    private val integerFormat = DecimalFormat("#,##0")
    /**
     * No decimals and DecimalFormat's default HALF_EVEN rounding, so the default male BMR of
     * 1592.5 is shown as "1,592".
     */
    private val calorieFormat = DecimalFormat("#,##0")
    
    /**
     * The texts are set before the watchers are attached, so the seeding does not fire
     * afterTextChanged. setGenderSelected already runs calculateBmi, so the call after it repeats
     * the same result.
     */
    override fun initView() {
        // 初始化表单数据
        binding.etAge.setText(age.toString())
        binding.etHeight.setText(height.toString())
        binding.etWeight.setText(weight.toString())
        
        // 设置默认性别为男
        setGenderSelected(0)
        
        // 计算BMI
        calculateBmi()
        
        // 设置点击监听器
        setupClickListeners()
        
        // 设置输入监听器
        setupInputListeners()
    }
    
    override fun initData() {
        // 不需要额外初始化数据
    }
    
    private fun setupClickListeners() {
        // 性别选择
        binding.tvMale.throttleClick {
            setGenderSelected(0)
        }
        
        binding.tvFemale.throttleClick {
            setGenderSelected(1)
        }
    }
    
    private fun setupInputListeners() {
        // 年龄输入
        binding.etAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty field keeps the last parsed value, so clearing a field leaves the old
                // number in every result.
                if (!s.isNullOrEmpty()) {
                    try {
                        // toInt rejects text such as "25.5". The catch then keeps the previous age
                        // and skips recalculation, so the screen stays on the last valid result.
                        age = s.toString().toInt()
                        calculateBmi()
                    } catch (e: Exception) {
                        // 输入错误，保持原值
                    }
                }
            }
        })
        
        // 身高输入
        binding.etHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    try {
                        // A parsed 0 or negative height is stored, but calculateBmi's guard leaves
                        // the old display unchanged until a positive value arrives.
                        height = s.toString().toDouble()
                        calculateBmi()
                    } catch (e: Exception) {
                        // 输入错误，保持原值
                    }
                }
            }
        })
        
        // 体重输入
        binding.etWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    try {
                        weight = s.toString().toDouble()
                        calculateBmi()
                    } catch (e: Exception) {
                        // 输入错误，保持原值
                    }
                }
            }
        })
    }
    
    /**
     * Both buttons are reset before one is highlighted. A value other than 0 or 1 leaves both
     * plain, while every other method treats any non-zero gender as female.
     */
    private fun setGenderSelected(selected: Int) {
        gender = selected
        
        // 重置所有按钮样式
        binding.tvMale.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_f5f7fe))
        binding.tvMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        binding.tvFemale.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_f5f7fe))
        binding.tvFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
        
        // 设置选中按钮样式
        when (selected) {
            0 -> {
                binding.tvMale.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            1 -> {
                binding.tvFemale.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main))
                binding.tvFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        
        // calculateBmi already moves the indicator. The posted block below moves it again with the
        // same rounding formula, applied once the indicator view has been laid out.
        calculateBmi()
        
        // 当性别改变时，重新计算BMI指示器位置
        binding.viewBmiIndicator.post {
            val bmiValue = (weight / (height / 100).pow(2) * 10).roundToInt() / 10.0
            updateBmiIndicator(bmiValue)
        }
    }
    
    private fun calculateBmi() {
        // Stops before dividing by a zero height, and leaves the previous results on screen.
        if (height <= 0 || weight <= 0) return
        
        // 计算BMI
        val heightInMeters = height / 100
        // Scaling by 10, rounding and dividing keeps one decimal. For example, 65 / 2.89 = 22.491
        // becomes 224.91, then 225, then 22.5. roundToInt rounds ties upward.
        val bmiValue = (weight / heightInMeters.pow(2) * 10).roundToInt() / 10.0
        
        // 获取BMI状态
        val (status, textColor, statusColor) = getBmiStatus(bmiValue)
        
        // 计算标准体重范围
        val (lowerBmi, upperBmi) = if (gender == 0) {
            Pair(bmiUnderweightMale, bmiNormalMale)
        } else {
            Pair(bmiUnderweightFemale, bmiNormalFemale)
        }
        
        // With height 170 the male range is 2.89 × 18.5 = 53.47 → 53 and 2.89 × 24.9 = 71.96 → 72,
        // shown as "53-72 kg".
        val lowerWeight = (heightInMeters.pow(2) * lowerBmi).roundToInt()
        val upperWeight = (heightInMeters.pow(2) * upperBmi).roundToInt()
        
        // 计算BMR（基础代谢）
        val bmr = calculateBmr()
        
        // 更新UI
        binding.tvBmiValue.text = bmiValue.toString()
        binding.tvBmiStatus.text = status
        binding.tvBmiStatus.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding.tvBmiStatus.setBackgroundColor(ContextCompat.getColor(requireContext(), statusColor))
        
        // 更新BMI指示器位置
        updateBmiIndicator(bmiValue)
        
        // 更新标准体重范围
        binding.tvStandardWeightRange.text = "$lowerWeight-$upperWeight kg"
        
        // 更新BMI的理想范围
        binding.tvBmiRange.text = "$lowerBmi-$upperBmi"
        
        // 更新BMR
        binding.tvBmr.text = "${calorieFormat.format(bmr)} kcal"
        
        // 更新健康建议
        updateHealthAdvice(bmiValue, status)
    }
    
    // 返回（状态文字，文字颜色，背景颜色）
    private fun getBmiStatus(bmi: Double): Triple<String, Int, Int> {
        // Branches are checked in order, so each one covers the interval above the previous bound.
        // A BMI of 24.0 is healthy for men but overweight for women. The second and third values
        // are colour resource ids, resolved later with ContextCompat.
        return if (gender == 0) {
            // 男性
            when {
                bmi < bmiUnderweightMale -> Triple("偏瘦", R.color.color_ff6464, R.color.white)
                bmi <= bmiNormalMale -> Triple("健康体重", R.color.color_33, android.R.color.holo_green_light)
                bmi <= bmiOverweightMale -> Triple("超重", R.color.color_ff6464, android.R.color.holo_orange_light)
                bmi <= bmiObeseMale -> Triple("肥胖", R.color.color_ff6464, android.R.color.holo_orange_dark)
                else -> Triple("重度肥胖", R.color.color_ff6464, android.R.color.holo_red_light)
            }
        } else {
            // 女性
            when {
                bmi < bmiUnderweightFemale -> Triple("偏瘦", R.color.color_ff6464, R.color.white)
                bmi <= bmiNormalFemale -> Triple("健康体重", R.color.color_33, android.R.color.holo_green_light)
                bmi <= bmiOverweightFemale -> Triple("超重", R.color.color_ff6464, android.R.color.holo_orange_light)
                bmi <= bmiObeseFemale -> Triple("肥胖", R.color.color_ff6464, android.R.color.holo_orange_dark)
                else -> Triple("重度肥胖", R.color.color_ff6464, android.R.color.holo_red_light)
            }
        }
    }
    
    private fun updateBmiIndicator(bmi: Double) {
        // 根据性别使用不同的BMI分段边界
        val boundaries = if (gender == 0) {
            // Six boundaries give five segments, with 16 and 40 as the outer ends. Each segment
            // gets an equal fifth of the track however wide its BMI span is.
            listOf(16.0, bmiUnderweightMale, bmiNormalMale, bmiOverweightMale, bmiObeseMale, 40.0)
        } else {
            listOf(16.0, bmiUnderweightFemale, bmiNormalFemale, bmiOverweightFemale, bmiObeseFemale, 40.0)
        }
        
        // 获取指示器View和其父容器（FrameLayout）
        val indicatorView = binding.viewBmiIndicator
        val indicatorFrameLayout = indicatorView.parent as FrameLayout
        
        // 确保在布局完成后执行计算
        indicatorFrameLayout.post {
            // The work is posted so that the container and indicator widths are measured.
            // Subtracting the indicator width keeps it inside the container at fraction 1.
            val maxPosition = indicatorFrameLayout.width - indicatorView.width
            
            // 找到BMI所在的分段（超出最后边界时使用最后一段），每段在容器上占相同宽度
            var index = 0
            var lowerBound = boundaries[0]
            var upperBound = boundaries[1]
            var startPosition = 0.0
            var endPosition = 0.0
            while (index < boundaries.size - 1) {
                val next = index + 1
                // Takes the first segment whose upper bound is at least the BMI, and forces the
                // last segment for values above 40. Example: for a man with a BMI of 22.5 this
                // picks index 1 (18.5–24.9), with start at 1/5 and end at 2/5 of maxPosition.
                if (bmi <= boundaries[next] || index == boundaries.size - 2) {
                    lowerBound = boundaries[index]
                    upperBound = boundaries[next]
                    startPosition = index.toDouble() / (boundaries.size - 1) * maxPosition
                    endPosition = maxPosition * (next.toDouble() / (boundaries.size - 1))
                    break
                }
                index = next
            }
            
            // 在分段内线性插值
            val fraction = ((bmi - lowerBound) / (upperBound - lowerBound)).coerceIn(0.0, 1.0)
            // Continuing the example, the fraction is (22.5 − 18.5) / 6.4 = 0.625, giving 0.2 +
            // 0.2 × 0.625 = 0.325 of maxPosition, or 130 px when maxPosition is 400. A BMI below
            // 16 is clamped to 0 and one above 40 to maxPosition.
            val finalPosition = (startPosition + (endPosition - startPosition) * fraction).toInt()
            
            // 获取并更新指示器View自身的布局参数
            val layoutParams = indicatorView.layoutParams as FrameLayout.LayoutParams
            // The margin is measured from the FrameLayout's start edge. Reassigning layoutParams
            // on the next line requests a new layout.
            layoutParams.marginStart = finalPosition // 现在是相对于FrameLayout，所以使用start即可
            indicatorView.layoutParams = layoutParams
        }
    }
    
    /**
     * Computes the Mifflin-St Jeor basal metabolic rate, the only result that uses age. Men get +5
     * and women −161, so the same inputs differ by 166 kcal.
     */
    private fun calculateBmr(): Double {
        // Mifflin-St Jeor公式
        return if (gender == 0) {
            // 男性: 10×体重(kg) + 6.25×身高(cm) - 5×年龄(years) + 5
            10 * weight + 6.25 * height - 5 * age + 5
        } else {
            // 女性: 10×体重(kg) + 6.25×身高(cm) - 5×年龄(years) - 161
            10 * weight + 6.25 * height - 5 * age - 161
        }
    }
    
    private fun updateHealthAdvice(bmi: Double, status: String) {
        // 获取健康建议容器
        val container = binding.root.findViewById<ViewGroup>(R.id.ll_health_advice_container)
        container?.let {
            it.removeAllViews()
            
            // 生成对应的健康建议
            val advices = when (status) {
                "偏瘦" -> {
                    if (gender == 0) { // 男
                        listOf(
                            "您的体重低于健康范围，建议适当增加饮食摄入量",
                            "增加蛋白质摄入，如鸡肉、鱼肉、蛋类和奶制品等",
                            "进行力量训练，增加肌肉量",
                            "建议咨询营养师制定个性化的增重计划"
                        )
                    } else { // 女
                        listOf(
                            "您的体重低于健康范围，建议适当增加饮食摄入量",
                            "增加优质蛋白质和健康脂肪的摄入",
                            "注意补充足够的铁质和钙质",
                            "适当进行健身锻炼，提高身体素质"
                        )
                    }
                }
                "超重" -> {
                    if (gender == 0) { // 男
                        listOf(
                            "您的体重略高于健康范围，建议适当控制饮食并增加运动量",
                            "减少高热量、高脂肪食物的摄入",
                            "每周进行至少150分钟中等强度有氧运动",
                            "建议每天记录食物摄入，控制总热量"
                        )
                    } else { // 女
                        listOf(
                            "您的体重略高于健康范围，建议适当控制饮食并增加运动量",
                            "注意控制碳水化合物的摄入，增加蔬菜水果比例",
                            "每天进行30-45分钟有氧运动，如快走、游泳或骑自行车",
                            "保持充足睡眠，避免情绪性进食"
                        )
                    }
                }
                "健康体重" -> {
                    if (gender == 0) { // 男
                        listOf(
                            "您的体重处于健康范围，请继续保持良好的饮食和运动习惯",
                            "建议每天进行30-60分钟中等强度运动",
                            "保持均衡饮食，每天摄入充足的蛋白质、维生素和矿物质",
                            "保证充足睡眠，维持规律的作息时间"
                        )
                    } else { // 女
                        listOf(
                            "您的体重处于健康范围，请继续保持良好的饮食和运动习惯",
                            "保持每周150分钟以上的有氧运动",
                            "注意补充足够的钙质和铁质，预防骨质疏松和贫血",
                            "保持均衡饮食和规律作息"
                        )
                    }
                }
                "肥胖", "重度肥胖" -> {
                    if (gender == 0) { // 男
                        listOf(
                            "您的体重显著高于健康范围，建议制定科学的减重计划",
                            "严格控制每日热量摄入，增加蛋白质和纤维素比例",
                            "每周进行至少200分钟的有氧运动和力量训练",
                            "建议咨询医生或营养师制定专业的减重方案"
                        )
                    } else { // 女
                        listOf(
                            "您的体重显著高于健康范围，建议制定科学的减重计划",
                            "避免节食减肥，注重营养均衡的饮食调整",
                            "结合有氧运动和肌肉训练，每天坚持45-60分钟",
                            "建议咨询专业医生，必要时考虑医学干预"
                        )
                    }
                }
                else -> {
                    listOf(
                        "保持均衡饮食和适量运动",
                        "每天摄入充足的水分",
                        "保证充足的睡眠",
                        "定期体检，关注健康状况"
                    )
                }
            }
            
            // 添加建议项
            advices.forEach { advice ->
                val adviceView = layoutInflater.inflate(R.layout.item_health_advice, container, false)
                val tvContent = adviceView.findViewById<TextView>(R.id.tv_advice_content)
                tvContent.text = advice
                container.addView(adviceView)
            }
        }
    }
}
