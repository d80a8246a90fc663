/*
 * Tests for the car-loan tab. Each test opens the tab in the @Before method, changes inputs with
 * the inherited tap and type helpers, and reads the formatted text back. The defaults give a
 * ¥300,000 car with 30% down, so a ¥210,000 loan. Every single input change must refresh all
 * outputs.
 */
package com.weltevex.gongzi.car

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weltevex.gongzi.R
import com.weltevex.gongzi.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class CarLoanScreenTest : ScreenTest() {

    @Before
    fun openCarTab() = tap(R.id.tab_car)

    /**
     * Reads the color currently applied to a TextView, which is how a toggle's on or off styling
     * is checked.
     */
    private fun textColor(id: Int) = (view(id) as TextView).currentTextColor

    /**
     * Resolves a color resource against the activity so it can be compared with the value above.
     */
    private fun color(id: Int) = ContextCompat.getColor(activity, id)

    @Test
    fun equalInstallmentFromPriceAndRate() {
        assertEquals("¥ 300,000", text(R.id.tv_total_price))
        assertEquals("首付 ¥ 90,000 (30%)", text(R.id.tv_loan_description))
        assertEquals("¥ 210,000", text(R.id.tv_loan_amount))
        assertEquals("¥6,233", text(R.id.tv_first_month_payment))
        assertEquals("¥5,472", text(R.id.tv_monthly_principal))
        assertEquals("¥761", text(R.id.tv_monthly_interest))
        assertEquals("¥ 224,380", text(R.id.tv_total_payment))
        assertTrue(shown(R.id.ll_equal_interest_principal_result))
        assertFalse(shown(R.id.ll_equal_principal_result))

        type(R.id.et_car_price, "200000")
        type(R.id.et_annual_rate, "6")
        // 70% of 200,000 is financed, and first-month interest is 140,000 × 6% / 12 = 700, as
        // asserted below.
        assertEquals("¥ 140,000", text(R.id.tv_loan_amount))
        // ¥4,259 is the 6% level payment over 36 months; the zero-rate case below confirms that
        // term.
        assertEquals("¥4,259", text(R.id.tv_first_month_payment))
        assertEquals("¥700", text(R.id.tv_monthly_interest))
        assertEquals("¥ 153,327", text(R.id.tv_total_payment))

        // 零利率：贷款额按月平摊，不出现 NaN
        type(R.id.et_annual_rate, "0")
        // 140,000 / 36 = 3,888.9, rounded to ¥3,889, and the total repaid equals the loan.
        assertEquals("¥3,889", text(R.id.tv_first_month_payment))
        assertEquals("¥0", text(R.id.tv_monthly_interest))
        assertEquals("¥ 140,000", text(R.id.tv_total_payment))
    }

    @Test
    fun equalPrincipalShowsItsOwnPanel() {
        tap(R.id.tv_equal_principal)
        assertTrue(shown(R.id.ll_equal_principal_result))
        assertFalse(shown(R.id.ll_equal_interest_principal_result))
        // Equal principal repays 210,000 / 36 = 5,833 each month plus the same first-month
        // interest, and 5,833 + 761 rounds to ¥6,595. The interest then falls by about ¥21 a
        // month, leaving ¥5,854 for the last month.
        assertEquals("¥6,595", text(R.id.tv_first_month_payment_principal))
        assertEquals("¥5,833", text(R.id.tv_monthly_principal_principal))
        assertEquals("¥761", text(R.id.tv_monthly_interest_principal))
        assertEquals("¥21", text(R.id.tv_monthly_decrease))
        assertEquals("¥5,854", text(R.id.tv_last_month_payment))
        assertEquals("¥ 224,083", text(R.id.tv_total_payment))
    }

    @Test
    fun downPaymentTermAndAllToggles() {
        tap(R.id.tv_down_payment_50)
        tap(R.id.tv_loan_year_5)
        tap(R.id.tv_purchase_tax)
        tap(R.id.tv_insurance)
        tap(R.id.tv_license_fee)
        // The tests below show the tax adds 30,000 and the license fee 500, so the insurance
        // toggle makes up the remaining 15,000. The 50% down payment is taken from this total, not
        // from the bare car price.
        assertEquals("¥ 345,500", text(R.id.tv_total_price))
        assertEquals("首付 ¥ 172,750 (50%)", text(R.id.tv_loan_description))
        assertEquals("¥ 172,750", text(R.id.tv_loan_amount))
        assertEquals("¥3,209", text(R.id.tv_first_month_payment))
    }

    @Test
    fun toggleAddsThenRemovesItsCost() {
        tap(R.id.tv_purchase_tax)
        assertEquals("¥ 330,000", text(R.id.tv_total_price))
        // A toggle that is on is drawn in the main color.
        assertEquals(color(R.color.main), textColor(R.id.tv_purchase_tax))

        // 购置税随车价重新计算
        type(R.id.et_car_price, "200000")
        assertEquals("¥ 220,000", text(R.id.tv_total_price))

        tap(R.id.tv_purchase_tax)
        // Tapping again removes the tax entirely and turns the text back to color_33.
        assertEquals("¥ 200,000", text(R.id.tv_total_price))
        assertEquals(color(R.color.color_33), textColor(R.id.tv_purchase_tax))

        tap(R.id.tv_license_fee)
        // The license fee is a flat 500, whatever the price.
        assertEquals("¥ 200,500", text(R.id.tv_total_price))
    }

    @Test
    fun clearedOrUnparsablePriceKeepsPreviousResults() {
        // An empty field and a lone dot are both ignored rather than read as zero, so every
        // earlier output stays.
        type(R.id.et_car_price, "")
        assertEquals("¥ 300,000", text(R.id.tv_total_price))
        type(R.id.et_car_price, ".")
        assertEquals("¥ 300,000", text(R.id.tv_total_price))
        assertEquals("¥6,233", text(R.id.tv_first_month_payment))
    }
}
