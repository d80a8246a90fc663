/*
 * Checks that the app opens on the salary page and that each tab shows its page's starting
 * figures, ending back on salary to confirm that the first page returns with the same value.
 */
package com.weltevex.gongzi

import org.junit.Assert.assertEquals
import org.junit.Test

class MainActivityTest : ScreenTest() {

    @Test
    fun startsOnSalaryAndEachTabShowsItsScreen() {
        assertEquals("¥ 12,558.00", text(R.id.tv_actual_salary))

        tap(R.id.tab_house)
        assertEquals("¥13,060", text(R.id.tv_monthly_payment))

        tap(R.id.tab_car)
        assertEquals("¥ 300,000", text(R.id.tv_total_price))

        tap(R.id.tab_bmi)
        assertEquals("22.5", text(R.id.tv_bmi_value))

        tap(R.id.tab_salary)
        assertEquals("¥ 12,558.00", text(R.id.tv_actual_salary))
    }
}
