/*
 * Tests for the salary screen: pre-tax pay, each insurance line, special deductions, tax,
 * take-home pay and the live figure for today's earnings. Insurance follows a contribution base of
 * 8,000, not the salary. Tax follows salary minus insurance and deductions. Two dialogs, one for
 * insurance settings and one for deductions, are opened from their buttons and edited, then
 * confirmed or closed. The screen takes up dialog values only on confirm.
 */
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

    /**
     * Taps an activity button and returns the dialog Robolectric showed last, so the button is
     * expected to open one.
     */
    private fun openDialog(button: Int): Dialog {
        tap(button)
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Finds an input inside the dialog's own view tree.
     */
    private fun Dialog.edit(id: Int) = findViewById<EditText>(id)

    /**
     * Hides the inherited tap inside a Dialog receiver so ids resolve against the dialog's views;
     * idle() runs after the click, before anything is read.
     */
    private fun Dialog.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun salaryGivesInsuranceTaxAndTakeHome() {
        assertEquals("¥ 15,000.00", text(R.id.tv_pre_tax_salary))
        assertEquals("养老保险 (8.0%)", text(R.id.tv_pension_title))
        // 五险一金按缴费基数8000计算；专项扣除为初始启用的继续教育400
        assertEquals("¥ 640.00", text(R.id.tv_pension_amount))
        assertEquals("住房公积金 (12.0%)", text(R.id.tv_housing_title))
        assertEquals("¥ 960.00", text(R.id.tv_housing_amount))
        assertEquals("工伤保险 (0.2%)", text(R.id.tv_injury_title))
        assertEquals("¥ 16.00", text(R.id.tv_injury_amount))
        assertEquals("¥1,880.00", text(R.id.tv_insurance_amount))
        assertEquals("¥400.00", text(R.id.tv_deduction_amount))
        // 15,000 − 1,880 − 400 − 5,000 = 7,720, and 7,720 × 10% − 210 = 562.
        assertEquals("¥562.00", text(R.id.tv_tax_amount))
        // Take-home subtracts insurance and tax but not the deduction: 15,000 − 1,880 − 562 =
        // 12,558.
        assertEquals("¥ 12,558.00", text(R.id.tv_actual_salary))

        type(R.id.et_base_salary, "30000")
        // Insurance stays 1,880 because it follows the base, not the salary.
        assertEquals("¥1,880.00", text(R.id.tv_insurance_amount))
        // 30,000 − 1,880 − 400 − 5,000 = 22,720 falls in a higher band: 22,720 × 20% − 1,410 =
        // 3,134.
        assertEquals("¥3,134.00", text(R.id.tv_tax_amount))
        assertEquals("¥ 24,986.00", text(R.id.tv_actual_salary))
    }

    @Test
    fun emptySalaryCountsAsZero() {
        type(R.id.et_base_salary, "")
        assertEquals("¥ 0.00", text(R.id.tv_pre_tax_salary))
        assertEquals("¥0.00", text(R.id.tv_tax_amount))
        // Tax bottoms out at zero, but insurance is still taken from the fixed base, so take-home
        // goes negative.
        assertEquals("¥ -1,880.00", text(R.id.tv_actual_salary))
    }

    @Test
    fun todayEarningsFollowTheLocalClock() {
        // The default zone is shared by the whole JVM, so it is saved here and restored in
        // finally, leaving the other tests unaffected.
        val saved = TimeZone.getDefault()
        try {
            // 把默认时区设成让本地时间恰好为 hh:mm:30，避开分钟边界
            fun clockAt(hour: Int, minute: Int) {
                // Milliseconds since UTC midnight at this moment.
                val utc = Instant.now().atOffset(ZoneOffset.UTC).toLocalTime().toSecondOfDay() * 1000L
                // floorMod wraps the difference into a single day, so the raw offset lands local
                // time on the target even when that is behind UTC.
                val offset = Math.floorMod(hour * 3_600_000L + minute * 60_000L + 30_000L - utc, 86_400_000L)
                TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "test"))
                // Typing the hours makes the screen recalculate under the new zone.
                type(R.id.et_daily_hours, "8")
            }
            clockAt(12, 30)
            // 298.30 is 3.5/8 of the full-day figure 681.82, which equals 15,000 / 22.
            assertEquals("¥ 298.30", text(R.id.tv_today_earned))
            assertEquals("当前时间 12:30，计算下午 16:00", text(R.id.tv_today_time))
            clockAt(20, 30)
            // In the evening the whole day's pay is shown.
            assertEquals("¥ 681.82", text(R.id.tv_today_earned))
            clockAt(7, 30)
            // Before the working day starts nothing has been earned.
            assertEquals("¥ 0.00", text(R.id.tv_today_earned))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun zeroHoursEarnNothing() {
        type(R.id.et_daily_hours, "0")
        // Zero hours gives zero, not a division error.
        assertEquals("¥ 0.00", text(R.id.tv_today_earned))
    }

    @Test
    fun insuranceDialogSwitchesItemsOffAndSetsTheBase() {
        val dialog = openDialog(R.id.tv_expand_insurance)
        // The dialog fields are filled from the current settings before any edit.
        assertTrue(dialog.findViewById<SwitchCompat>(R.id.switch_pension).isChecked)
        assertEquals("8000.0", dialog.edit(R.id.et_pension_base).text.toString())
        assertEquals("8.0", dialog.edit(R.id.et_pension_personal_rate).text.toString())
        assertEquals("16.0", dialog.edit(R.id.et_pension_company_rate).text.toString())
        assertEquals("0", dialog.edit(R.id.et_injury_personal_rate).text.toString())

        dialog.findViewById<SwitchCompat>(R.id.switch_pension).isChecked = false
        dialog.findViewById<SwitchCompat>(R.id.switch_housing).isChecked = false
        dialog.edit(R.id.et_pension_base).setText("10000")
        // Confirm applies every field at once, including the untouched injury rate, which reads 0.
        dialog.tap(R.id.btn_confirm)

        assertFalse(dialog.isShowing)
        assertFalse(shown(R.id.layout_pension))
        assertFalse(shown(R.id.layout_housing))
        assertEquals("工伤保险 (0.0%)", text(R.id.tv_injury_title))
        // 医疗2% + 失业0.5%，按新基数10000计算
        assertEquals("¥ 200.00", text(R.id.tv_medical_amount))
        assertEquals("¥250.00", text(R.id.tv_insurance_amount))
        // 15,000 − 250 − 400 − 5,000 = 9,350, and 9,350 × 10% − 210 = 725.
        assertEquals("¥725.00", text(R.id.tv_tax_amount))
    }

    @Test
    fun insuranceDialogCloseChangesNothing() {
        val dialog = openDialog(R.id.tv_expand_insurance)
        dialog.findViewById<SwitchCompat>(R.id.switch_pension).isChecked = false
        // Close discards the switch change, so the pension row and the total stay as they were.
        dialog.tap(R.id.btn_close)

        assertFalse(dialog.isShowing)
        assertTrue(shown(R.id.layout_pension))
        assertEquals("¥1,880.00", text(R.id.tv_insurance_amount))
    }

    @Test
    fun deductionDialogRebuildsTotalAndChips() {
        // Only enabled deductions get a chip on the screen.
        assertTrue(shown(R.id.btn_going_study))
        assertFalse(shown(R.id.btn_child_education))
        assertEquals("继续教育", text(R.id.btn_going_study))

        val dialog = openDialog(R.id.tv_add_deduction)
        assertTrue(dialog.findViewById<CheckBox>(R.id.cb_continuing_education).isChecked)
        // Unchecked items still hold an amount, here 1,500 for rent.
        assertEquals("1500", dialog.edit(R.id.et_housing_rent_amount).text.toString())

        dialog.findViewById<CheckBox>(R.id.cb_child_education).isChecked = true
        dialog.findViewById<CheckBox>(R.id.cb_housing_rent).isChecked = true
        dialog.findViewById<CheckBox>(R.id.cb_continuing_education).isChecked = false
        dialog.tap(R.id.btn_confirm)

        assertFalse(dialog.isShowing)
        // Child education plus the 1,500 rent makes 2,500; continuing education's 400 is dropped.
        assertEquals("¥2,500.00", text(R.id.tv_deduction_amount))
        // 15,000 − 1,880 − 2,500 − 5,000 = 5,620, and 5,620 × 10% − 210 = 352.
        assertEquals("¥352.00", text(R.id.tv_tax_amount))
        assertEquals("¥ 12,768.00", text(R.id.tv_actual_salary))
        assertTrue(shown(R.id.btn_child_education))
        assertTrue(shown(R.id.btn_housing_rent))
        assertFalse(shown(R.id.btn_going_study))
    }

    @Test
    fun emptyDeductionAmountKeepsOnlyItsOwnOldValue() {
        val dialog = openDialog(R.id.tv_add_deduction)
        dialog.findViewById<CheckBox>(R.id.cb_child_education).isChecked = true
        dialog.findViewById<CheckBox>(R.id.cb_housing_rent).isChecked = true
        dialog.edit(R.id.et_child_education_amount).setText("2000")
        dialog.edit(R.id.et_continuing_education_amount).setText("")
        dialog.edit(R.id.et_housing_rent_amount).setText("3000")
        dialog.tap(R.id.btn_confirm)

        // 继续教育为空时保持400，其余取新值：2000 + 400 + 3000
        assertEquals("¥5,400.00", text(R.id.tv_deduction_amount))
        val again = openDialog(R.id.tv_add_deduction)
        // Reopening shows the confirmed rent, so confirmed amounts carry into the next dialog.
        assertEquals("3000", again.findViewById<TextView>(R.id.et_housing_rent_amount).text.toString())
    }
}
