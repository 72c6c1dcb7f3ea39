/*
 * Tests reflective helpers that work on a value object through its getters. They format it as
 * text, compare and hash it, trim or upper-case its String properties, and check whether it is
 * empty. They also search and clean lists by value and read or write a property by name. Several
 * helpers take a list of getter names to leave out, shown here with "getName" and "getTags".
 */
package cl.prirevex.expresstools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class VOUtilsTest {

	public static class Person {
		private String m_name;
		private Long m_age;
		private List m_tags;
		public Person() { }
		public Person(String p_name, Long p_age) { m_name = p_name; m_age = p_age; }
		public String getName() { return m_name; }
		public void setName(String p_name) { m_name = p_name; }
		public Long getAge() { return m_age; }
		public void setAge(Long p_age) { m_age = p_age; }
		public List getTags() { return m_tags; }
		public void setTags(List p_tags) { m_tags = p_tags; }
	}

	/**
	 * Adds nothing to Person; it serves as an object of another class in the equality test.
	 */
	public static class Employee extends Person {
	}

	private static final Long AGE = Long.valueOf(30L);
	/**
	 * The getter names that the helpers taking a list are told to skip.
	 */
	private static final List NAME_ONLY = Arrays.asList(new String[] { "getName" });

	@Test
	public void formatListsEachPropertyWithItsClass() {
		String t_text = VOUtils.format(new Person("Ana", AGE));
		// The text opens with a newline, then the class name and another newline, and then one
		// ".." line per getter giving the value and the value's class.
		assertTrue(t_text.startsWith("\n" + Person.class.getName() + "\n"));
		assertTrue(t_text.contains("..getName() = Ana - java.lang.String\n"));
		assertTrue(t_text.contains("..getAge() = 30 - java.lang.Long\n"));
		// The tags are null here and get no line at all.
		assertFalse(t_text.contains("getTags"));
	}

	@Test
	public void equalsComparesEveryGetter() {
		Person t_ana = new Person("Ana", AGE);
		assertTrue(VOUtils.equals(t_ana, new Person("Ana", AGE)));
		assertFalse(VOUtils.equals(t_ana, new Person("Eva", AGE)));
		assertFalse(VOUtils.equals(t_ana, new Person("Ana", null)));
		// Employee differs from Ana both in class and in its null name and age.
		assertFalse(VOUtils.equals(t_ana, new Employee()));
		assertFalse(VOUtils.equals(t_ana, null));
		assertTrue(VOUtils.equals(null, null));
		// With getName left out, Ana and Eva differ only in the skipped property, so they count as
		// equal.
		assertTrue(VOUtils.equals(t_ana, new Person("Eva", AGE), NAME_ONLY));
	}

	@Test
	public void hashCodeSumsPropertiesOutsideTheBlackList() {
		Person t_ana = new Person("Ana", AGE);
		assertEquals(VOUtils.calculateHashCode(t_ana), VOUtils.calculateHashCode(new Person("Ana", AGE)));
		// The hash is the sum of the property hashes; the null tags add nothing, giving
		// "Ana".hashCode() plus the hash of 30L.
		assertEquals("Ana".hashCode() + AGE.hashCode(), VOUtils.calculateHashCode(t_ana));
		// Leaving out the name leaves only the age hash.
		assertEquals(AGE.hashCode(), VOUtils.calculateHashCode(t_ana, NAME_ONLY));

		List t_tagsOnly = Arrays.asList(new String[] { "getTags" });
		Person t_eva = new Person("Eva", AGE);
		t_ana.setTags(Arrays.asList(new String[] { "a" }));
		t_eva.setTags(Arrays.asList(new String[] { "b" }));
		// Renaming Eva to "Ana" makes the tags the only difference, so skipping getTags makes both
		// equality and hash agree.
		t_eva.setName("Ana");
		assertTrue(VOUtils.equals(t_ana, t_eva, t_tagsOnly));
		assertEquals(VOUtils.calculateHashCode(t_ana, t_tagsOnly), VOUtils.calculateHashCode(t_eva, t_tagsOnly));
	}

	@Test
	public void stringPropertiesAreTrimmedAndUpperCased() {
		Person t_person = new Person("  ana  ", AGE);
		VOUtils.trimAllStrings(t_person);
		assertEquals("ana", t_person.getName());
		// The same object comes back, and because the name getter is skipped it stays lower case.
		assertSame(t_person, VOUtils.toUppercase(t_person, NAME_ONLY));
		assertEquals("ana", t_person.getName());
		VOUtils.toUppercase(t_person);
		assertEquals("ANA", t_person.getName());
	}

	@Test
	public void nullVOHasOnlyNullsOrEmptyLists() {
		Person t_person = new Person();
		t_person.setTags(new ArrayList());
		// Null properties and an empty list still count as empty, and so does null itself.
		assertTrue(VOUtils.isNullVO(t_person));
		assertTrue(VOUtils.isNullVO(null));
		t_person.getTags().add("x");
		assertFalse(VOUtils.isNullVO(t_person));
	}

	@Test
	public void listsAreSearchedAndCleanedByValue() {
		List t_list = new ArrayList(Arrays.asList(new Person[] {
				new Person("Ana", AGE), new Person("Eva", AGE), new Person("Ana", AGE) }));
		// A null third argument skips no getter, so the age must match too.
		assertTrue(VOUtils.listContainsVO(t_list, new Person("Eva", AGE), null));
		assertFalse(VOUtils.listContainsVO(t_list, new Person("Eva", null), null));
		// Both entries equal to Ana are removed, not only the first.
		VOUtils.removeFromList(t_list, new Person("Ana", AGE), null);
		assertEquals(1, t_list.size());
		assertEquals("Eva", ((Person) t_list.get(0)).getName());
	}

	@Test
	public void attributesByPropertyName() throws Exception {
		Person t_person = new Person();
		VOUtils.setAttribute(t_person, "name", "Ana");
		assertEquals("Ana", VOUtils.getAttribute(t_person, "name"));
		try {
			VOUtils.getAttribute(t_person, "salary");
			fail("IllegalAccessException expected");
		} catch (IllegalAccessException e) {
			assertEquals("Cannot find instance with property 'salary'", e.getMessage());
		}
	}
}
