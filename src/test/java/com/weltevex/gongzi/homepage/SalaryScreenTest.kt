package com.weltevex.gongzi.homepage

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.weltevex.gongzi.R
import com.weltevex.gongzi.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.ZoneOffset
import java.util.SimpleTimeZone
import java.util.TimeZone

class SalaryScreenTest : ScreenTest() {

    private fun openDialog(button: Int): Dialog {
        tap(button)
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.edit(id: Int) = findViewById<EditText>(id)

    private fun Dialog.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun salaryGivesInsuranceTaxAndTakeHome() {
        assertEquals("¥ 15,000.00", text(R.id.tv_pre_tax_salary))
        assertEquals("养老保险 (8.0%)", text(R.id.tv_pension_title))
        assertEquals("¥ 1,200.00", text(R.id.tv_pension_amount))
        assertEquals("住房公积金 (12.0%)", text(R.id.tv_housing_title))
        assertEquals("¥ 1,800.00", text(R.id.tv_housing_amount))
        assertEquals("工伤保险 (0.2%)", text(R.id.tv_injury_title))
        assertEquals("¥ 30.00", text(R.id.tv_injury_amount))
        assertEquals("¥3,525.00", text(R.id.tv_insurance_amount))
        assertEquals("¥2,400.00", text(R.id.tv_deduction_amount))
        assertEquals("¥197.50", text(R.id.tv_tax_amount))
        assertEquals("¥ 11,277.50", text(R.id.tv_actual_salary))

        type(R.id.et_base_salary, "30000")
        assertEquals("¥7,050.00", text(R.id.tv_insurance_amount))
        assertEquals("¥1,700.00", text(R.id.tv_tax_amount))
        assertEquals("¥ 21,250.00", text(R.id.tv_actual_salary))
    }

    @Test
    fun emptySalaryCountsAsZero() {
        type(R.id.et_base_salary, "")
        assertEquals("¥ 0.00", text(R.id.tv_actual_salary))
        assertEquals("¥0.00", text(R.id.tv_tax_amount))
    }

    @Test
    fun todayEarningsFollowTheLocalClock() {
        val saved = TimeZone.getDefault()
        try {
            // 把默认时区设成让本地时间恰好为 hh:mm:30，避开分钟边界
            fun clockAt(hour: Int, minute: Int) {
                val utc = Instant.now().atOffset(ZoneOffset.UTC).toLocalTime().toSecondOfDay() * 1000L
                val offset = Math.floorMod(hour * 3_600_000L + minute * 60_000L + 30_000L - utc, 86_400_000L)
                TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "test"))
                type(R.id.et_daily_hours, "8")
            }
            clockAt(12, 30)
            assertEquals("¥ 298.30", text(R.id.tv_today_earned))
            assertEquals("当前时间 12:30，计算下午 16:00", text(R.id.tv_today_time))
            clockAt(20, 30)
            assertEquals("¥ 681.82", text(R.id.tv_today_earned))
            clockAt(7, 30)
            assertEquals("¥ 0.00", text(R.id.tv_today_earned))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun zeroHoursEarnNothing() {
        type(R.id.et_daily_hours, "0")
        assertEquals("¥ 0.00", text(R.id.tv_today_earned))
    }

    @Test
    fun insuranceDialogSwitchesItemsOff() {
        val dialog = openDialog(R.id.tv_expand_insurance)
        assertTrue(dialog.findViewById<SwitchCompat>(R.id.switch_pension).isChecked)
        assertEquals("8000.0", dialog.edit(R.id.et_pension_base).text.toString())
        assertEquals("8.0", dialog.edit(R.id.et_pension_personal_rate).text.toString())
        assertEquals("16.0", dialog.edit(R.id.et_pension_company_rate).text.toString())
        assertEquals("0", dialog.edit(R.id.et_injury_personal_rate).text.toString())

        dialog.findViewById<SwitchCompat>(R.id.switch_pension).isChecked = false
        dialog.findViewById<SwitchCompat>(R.id.switch_housing).isChecked = false
        dialog.tap(R.id.btn_confirm)

        assertFalse(dialog.isShowing)
        assertFalse(shown(R.id.layout_pension))
        assertFalse(shown(R.id.layout_housing))
        assertEquals("工伤保险 (0.0%)", text(R.id.tv_injury_title))
        assertEquals("¥375.00", text(R.id.tv_insurance_amount))
        assertEquals("¥512.50", text(R.id.tv_tax_amount))
    }

    @Test
    fun insuranceDialogCloseChangesNothing() {
        val dialog = openDialog(R.id.tv_expand_insurance)
        dialog.findViewById<SwitchCompat>(R.id.switch_pension).isChecked = false
        dialog.tap(R.id.btn_close)

        assertFalse(dialog.isShowing)
        assertTrue(shown(R.id.layout_pension))
        assertEquals("¥3,525.00", text(R.id.tv_insurance_amount))
    }

    @Test
    fun deductionDialogRebuildsTotalAndChips() {
        assertTrue(shown(R.id.btn_going_study))
        assertFalse(shown(R.id.btn_child_education))
        assertEquals("继续教育", text(R.id.btn_going_study))

        val dialog = openDialog(R.id.tv_add_deduction)
        assertTrue(dialog.findViewById<CheckBox>(R.id.cb_continuing_education).isChecked)
        assertEquals("1500", dialog.edit(R.id.et_housing_rent_amount).text.toString())

        dialog.findViewById<CheckBox>(R.id.cb_child_education).isChecked = true
        dialog.findViewById<CheckBox>(R.id.cb_housing_rent).isChecked = true
        dialog.findViewById<CheckBox>(R.id.cb_continuing_education).isChecked = false
        dialog.tap(R.id.btn_confirm)

        assertFalse(dialog.isShowing)
        assertEquals("¥2,500.00", text(R.id.tv_deduction_amount))
        assertEquals("¥187.50", text(R.id.tv_tax_amount))
        assertEquals("¥ 11,287.50", text(R.id.tv_actual_salary))
        assertTrue(shown(R.id.btn_child_education))
        assertTrue(shown(R.id.btn_housing_rent))
        assertFalse(shown(R.id.btn_going_study))
    }

    @Test
    fun emptyDeductionAmountStopsParsingThere() {
        val dialog = openDialog(R.id.tv_add_deduction)
        dialog.findViewById<CheckBox>(R.id.cb_child_education).isChecked = true
        dialog.findViewById<CheckBox>(R.id.cb_housing_rent).isChecked = true
        dialog.edit(R.id.et_child_education_amount).setText("2000")
        dialog.edit(R.id.et_continuing_education_amount).setText("")
        dialog.edit(R.id.et_housing_rent_amount).setText("3000")
        dialog.tap(R.id.btn_confirm)

        // 子女教育取新值2000，继续教育为空时停止，住房租金保持1500：2000 + 400 + 1500
        assertEquals("¥3,900.00", text(R.id.tv_deduction_amount))
        val again = openDialog(R.id.tv_add_deduction)
        assertEquals("1500", again.findViewById<TextView>(R.id.et_housing_rent_amount).text.toString())
    }
}
