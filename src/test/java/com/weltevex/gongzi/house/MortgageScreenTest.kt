/*
 * Tests for the mortgage tab, which the @Before method opens, covering commercial, provident and
 * combined loans under both repayment methods. Prices and totals are shown in 万 and monthly
 * figures in yuan. The defaults of 30% down and 20 years give a 210万 loan with 90万 down. Each loan
 * type keeps its own rate in the shared rate field, and switching types brings that rate back.
 */
package com.weltevex.gongzi.house

import com.weltevex.gongzi.R
import com.weltevex.gongzi.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class MortgageScreenTest : ScreenTest() {

    @Before
    fun openMortgageTab() = tap(R.id.tab_house)

    /**
     * Checks the four single-loan figures together: loan, monthly payment, interest and total
     * repaid.
     */
    private fun assertSingle(total: String, monthly: String, interest: String, sum: String) {
        assertEquals(total, text(R.id.tv_loan_total))
        assertEquals(monthly, text(R.id.tv_monthly_payment))
        assertEquals(interest, text(R.id.tv_interest_payment))
        assertEquals(sum, text(R.id.tv_total_payment))
    }

    @Test
    fun commercialLoanDefaultsAndOptions() {
        assertSingle("¥ 210万", "¥13,060", "¥103万", "¥ 313万")
        assertEquals("商业贷款 | 等额本息 | 20年", text(R.id.tv_loan_description))
        assertEquals("¥ 90万", text(R.id.tv_down_payment_amount))

        tap(R.id.tv_payment_method_equal_principal_interest)
        // The description now reads 等额本金, and the first month is 2,100,000 / 240 + 2,100,000 ×
        // 4.3% / 12 = 8,750 + 7,525 = 16,275.
        assertSingle("¥ 210万", "¥16,275", "¥90万", "¥ 300万")
        assertEquals("商业贷款 | 等额本金 | 20年", text(R.id.tv_loan_description))

        tap(R.id.tv_payment_method_equal_principal)
        type(R.id.et_house_price, "200")
        tap(R.id.tv_down_payment_50)
        tap(R.id.tv_loan_years_30)
        // With 50% down on 200万, the loan is 100万 over 360 months.
        assertSingle("¥ 100万", "¥4,949", "¥78万", "¥ 178万")
        assertEquals("¥ 100万", text(R.id.tv_down_payment_amount))
        assertEquals("商业贷款 | 等额本息 | 30年", text(R.id.tv_loan_description))
    }

    @Test
    fun providentLoanReadsTheRateTypedForIt() {
        tap(R.id.tv_loan_provident)
        assertEquals("3.1", text(R.id.et_loan_rate))
        // Provident mode computes with its own 3.1 rate on the same 210万.
        assertEquals("¥11,752", text(R.id.tv_monthly_payment))

        type(R.id.et_loan_rate, "3.5")
        assertEquals("¥12,179", text(R.id.tv_monthly_payment))
        // 12,179 × 240 ≈ 292万 repaid.
        assertEquals("¥ 292万", text(R.id.tv_total_payment))

        // 切回商业贷款时仍是商业利率
        tap(R.id.tv_loan_commercial)
        assertEquals("4.3", text(R.id.et_loan_rate))
        assertEquals("¥13,060", text(R.id.tv_monthly_payment))
    }

    @Test
    fun combinedLoanSplitsIntoProvidentAndCommercial() {
        tap(R.id.tv_loan_combined)
        assertTrue(shown(R.id.cv_provident_fund_amount))
        assertTrue(shown(R.id.ll_provident_fund_rate))
        assertFalse(shown(R.id.ll_single_loan_detail))
        // The provident part starts at 63, leaving 147万 of the 210万 as the commercial part.
        assertEquals("63.0", text(R.id.et_provident_fund_amount))
        assertEquals("¥3,526", text(R.id.tv_provident_monthly_payment))
        assertEquals("¥9,142", text(R.id.tv_commercial_monthly_payment))
        assertEquals("¥12,668", text(R.id.tv_total_monthly_payment))
        // Level payments don't shrink, so the reduction is zero.
        assertEquals("¥0.00", text(R.id.tv_monthly_reduction))

        tap(R.id.tv_payment_method_equal_principal_interest)
        assertEquals("¥4,252", text(R.id.tv_provident_monthly_payment))
        assertEquals("¥11,392", text(R.id.tv_commercial_monthly_payment))
        assertEquals("¥15,645", text(R.id.tv_total_monthly_payment))
        // The reduction is each principal slice times its monthly rate: 2,625 × 3.1% / 12 + 6,125
        // × 4.3% / 12 ≈ 6.78 + 21.95 = 28.73.
        assertEquals("¥28.73", text(R.id.tv_monthly_reduction))
        assertEquals("组合贷款 | 等额本金 | 20年", text(R.id.tv_loan_description))

        tap(R.id.tv_payment_method_equal_principal)
        type(R.id.et_provident_fund_amount, "100")
        // A provident part of 100万 leaves 110万 commercial, which moves more of the loan onto the
        // lower 3.1 rate.
        assertEquals("¥5,596", text(R.id.tv_provident_monthly_payment))
        assertEquals("¥6,841", text(R.id.tv_commercial_monthly_payment))
        assertEquals("¥12,437", text(R.id.tv_total_monthly_payment))
    }

    @Test
    fun zeroOrClearedPriceKeepsPreviousResults() {
        // A zero or empty price is ignored, and the last valid results stay.
        type(R.id.et_house_price, "0")
        assertSingle("¥ 210万", "¥13,060", "¥103万", "¥ 313万")
        type(R.id.et_house_price, "")
        assertSingle("¥ 210万", "¥13,060", "¥103万", "¥ 313万")
    }
}
