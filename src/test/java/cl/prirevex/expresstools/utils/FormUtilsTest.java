/*
 * Tests FormUtils on a bean-style form. isEmpty treats blank text and the select value -1 as
 * empty, and skips the attributes named in an optional list. toAttributeName drops the get prefix,
 * and getSelectValue turns -1 and null into null.
 */
package cl.prirevex.expresstools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class FormUtilsTest {

	public static class SearchForm {
		private String m_name, m_useCase;
		private Long m_branch;
		public String getName() { return m_name; }
		public void setName(String p_name) { m_name = p_name; }
		public String getUseCase() { return m_useCase; }
		public void setUseCase(String p_useCase) { m_useCase = p_useCase; }
		public Long getBranch() { return m_branch; }
		public void setBranch(Long p_branch) { m_branch = p_branch; }
	}

	@Test
	public void formIsEmptyWithBlankTextAndUnselectedValues() throws Exception {
		SearchForm t_form = new SearchForm();
		t_form.setName("   ");
		// Setting useCase to "search" still leaves the form empty, so that property is not
		// counted.
		t_form.setUseCase("search");
		t_form.setBranch(Long.valueOf(-1L));
		assertTrue(FormUtils.isEmpty(t_form));

		t_form.setBranch(Long.valueOf(3L));
		assertFalse(FormUtils.isEmpty(t_form));
		// Branch is named without its get prefix. Leaving it out makes the form empty again until
		// the name is filled.
		assertTrue(FormUtils.isEmpty(t_form, Arrays.asList(new String[] { "Branch" })));
		t_form.setName("Ana");
		assertFalse(FormUtils.isEmpty(t_form, Arrays.asList(new String[] { "Branch" })));
	}

	@Test
	public void attributeNameAndSelectValue() {
		assertEquals("Amount", FormUtils.toAttributeName("getAmount"));
		assertEquals("", FormUtils.toAttributeName(null));
		assertNull(FormUtils.getSelectValue(Long.valueOf(-1L)));
		assertNull(FormUtils.getSelectValue(null));
		assertEquals(Long.valueOf(7L), FormUtils.getSelectValue(Long.valueOf(7L)));
	}
}
