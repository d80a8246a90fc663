/*
 * Drives the BMI page: each test opens its tab, reads the default results, then types new inputs
 * and checks the BMI value, status label and colour, weight and BMI ranges, BMR, advice list and
 * indicator position.
 */
package com.weltevex.gongzi.bmi

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weltevex.gongzi.R
import com.weltevex.gongzi.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class BmiScreenTest : ScreenTest() {

    @Before
    fun openBmiTab() = tap(R.id.tab_bmi)

    /**
     * Reads the text of each child row's tv_advice_content, in order, from the advice container.
     */
    private fun advice(): List<String> {
        val container = view(R.id.ll_health_advice_container) as ViewGroup
        return (0 until container.childCount).map {
            container.getChildAt(it).findViewById<TextView>(R.id.tv_advice_content).text.toString()
        }
    }

    private fun statusColor() = (view(R.id.tv_bmi_status).background as ColorDrawable).color

    private fun indicatorMargin() = (view(R.id.view_bmi_indicator).layoutParams as FrameLayout.LayoutParams).marginStart

    @Test
    fun maleBmiStatusRangeBmrAndAdvice() {
        assertEquals("22.5", text(R.id.tv_bmi_value))
        assertEquals("健康体重", text(R.id.tv_bmi_status))
        assertEquals(ContextCompat.getColor(activity, android.R.color.holo_green_light), statusColor())
        assertEquals("53-72 kg", text(R.id.tv_standard_weight_range))
        assertEquals("18.5-24.9", text(R.id.tv_bmi_range))
        assertEquals("1,592 kcal", text(R.id.tv_bmr))
        assertEquals(4, advice().size)
        assertEquals("您的体重处于健康范围，请继续保持良好的饮食和运动习惯", advice()[0])

        // 80/27.7 and 50/17.3 both come to about 2.89, so the height behind the default BMI stays
        // fixed while only the weight changes.
        type(R.id.et_weight, "80")
        assertEquals("27.7", text(R.id.tv_bmi_value))
        assertEquals("超重", text(R.id.tv_bmi_status))
        assertEquals("1,742 kcal", text(R.id.tv_bmr))
        assertEquals(4, advice().size)
        assertEquals("减少高热量、高脂肪食物的摄入", advice()[1])

        type(R.id.et_weight, "50")
        assertEquals("17.3", text(R.id.tv_bmi_value))
        assertEquals("偏瘦", text(R.id.tv_bmi_status))
    }

    @Test
    fun femaleUsesHerOwnCutOffs() {
        tap(R.id.tv_female)
        assertEquals("53-69 kg", text(R.id.tv_standard_weight_range))
        assertEquals("18.5-23.9", text(R.id.tv_bmi_range))
        assertEquals("1,426 kcal", text(R.id.tv_bmr))
        assertEquals("保持每周150分钟以上的有氧运动", advice()[1])

        // 160 cm and 90 kg give 90 / 1.6² ≈ 35.2, and the female range 18.5 to 23.9 times 2.56
        // gives 47.4 to 61.2, shown as 47-61 kg.
        type(R.id.et_age, "30")
        type(R.id.et_height, "160")
        type(R.id.et_weight, "90")
        assertEquals("35.2", text(R.id.tv_bmi_value))
        assertEquals("重度肥胖", text(R.id.tv_bmi_status))
        assertEquals("47-61 kg", text(R.id.tv_standard_weight_range))
    }

    @Test
    fun indicatorMovesRightForALargerBmi() {
        type(R.id.et_weight, "50")
        val low = indicatorMargin()
        type(R.id.et_weight, "90")
        val high = indicatorMargin()
        // Only the order of the two margins is checked, not their values.
        assertTrue("$low < $high", low < high)
    }

    @Test
    fun clearedOrUnparsableInputKeepsPreviousResults() {
        // An empty weight, a height of "." and an age of 25.5 each leave the earlier results on
        // screen instead of clearing them.
        type(R.id.et_weight, "")
        assertEquals("22.5", text(R.id.tv_bmi_value))
        type(R.id.et_height, ".")
        assertEquals("22.5", text(R.id.tv_bmi_value))
        type(R.id.et_age, "25.5")
        assertEquals("1,592 kcal", text(R.id.tv_bmr))
    }
}
