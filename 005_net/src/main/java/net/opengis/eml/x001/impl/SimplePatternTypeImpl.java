/*
 * Binds an XML pattern element and its nested restriction elements to Java objects through
 * XMLBeans. Each accessor locks the object's monitor and checks that the object is not orphaned,
 * then reads or writes the backing store by qualified name. The outer type holds a
 * PropertyRestrictions child element and an inputName attribute. PropertyRestrictionsImpl holds an
 * ordered, index-addressed list of PropertyRestriction children, and each PropertyRestrictionImpl
 * holds a PropertyName string element and a PropertyValue element. Setters reuse the first
 * matching node and create one only when none exists, while addNew methods append unconditionally.
 */
package net.opengis.eml.x001.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import net.opengis.eml.x001.SimplePatternType;
import net.opengis.swex.x001.PropertyValueDocument;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class SimplePatternTypeImpl extends AbstractGuardedViewPatternTypeImpl implements SimplePatternType {

	public SimplePatternTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Element name in the eml namespace; the attribute name below has an empty namespace, so it
	 * matches an unqualified inputName attribute.
	 */
	private static final QName PROPERTYRESTRICTIONS$0 = new QName(
			"http://www.opengis.net/eml/0.0.1", "PropertyRestrictions");
	private static final QName INPUTNAME$2 = new QName("", "inputName");

	/**
	 * Gets the "PropertyRestrictions" element
	 */
	public SimplePatternType.PropertyRestrictions getPropertyRestrictions() {
		// Every store access in this file runs under the XMLBeans monitor, so concurrent readers
		// and writers of the same tree are serialized.
		synchronized (monitor()) {
			// Throws if this object is orphaned, before the store is touched.
			this.check_orphaned();
			SimplePatternType.PropertyRestrictions target = null;
			target = (SimplePatternType.PropertyRestrictions) this.get_store()
					.find_element_user(PROPERTYRESTRICTIONS$0, 0);
			// Index 0 selects the first matching child; an absent element yields null rather than
			// an exception.
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Sets the "PropertyRestrictions" element
	 */
	public void setPropertyRestrictions(
			net.opengis.eml.x001.SimplePatternType.PropertyRestrictions propertyRestrictions) {
		synchronized (monitor()) {
			this.check_orphaned();
			SimplePatternType.PropertyRestrictions target = null;
			target = (SimplePatternType.PropertyRestrictions) this.get_store()
					.find_element_user(PROPERTYRESTRICTIONS$0, 0);
			// The child is created only when missing, so a second call overwrites the same element
			// instead of adding another one.
			if (target == null) {
				target = (SimplePatternType.PropertyRestrictions) this
						.get_store().add_element_user(PROPERTYRESTRICTIONS$0);
			}
			target.set(propertyRestrictions);
		}
	}

	/**
	 * Appends and returns a new empty "PropertyRestrictions" element
	 */
	public SimplePatternType.PropertyRestrictions addNewPropertyRestrictions() {
		synchronized (monitor()) {
			this.check_orphaned();
			SimplePatternType.PropertyRestrictions target = null;
			// Appends without looking for an existing child, unlike the setter; calling it twice
			// leaves two PropertyRestrictions children, and the getter returns only the first.
			target = (SimplePatternType.PropertyRestrictions) this.get_store()
					.add_element_user(PROPERTYRESTRICTIONS$0);
			return target;
		}
	}

	/**
	 * Gets the "inputName" attribute
	 */
	public String getInputName() {
		synchronized (monitor()) {
			this.check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) this.get_store().find_attribute_user(
					INPUTNAME$2);
			if (target == null) {
				return null;
			}
			// Returns the attribute's text; an absent attribute gives null.
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "inputName" attribute
	 */
	public XmlString xgetInputName() {
		synchronized (monitor()) {
			this.check_orphaned();
			XmlString target = null;
			// Returns the typed attribute node as found, or null when absent, so callers can work
			// with the XML value itself rather than its string.
			target = (XmlString) this.get_store().find_attribute_user(
					INPUTNAME$2);
			return target;
		}
	}

	/**
	 * Sets the "inputName" attribute
	 */
	public void setInputName(String inputName) {
		synchronized (monitor()) {
			this.check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) this.get_store().find_attribute_user(
					INPUTNAME$2);
			if (target == null) {
				// The attribute is created on the first set; later sets reuse the existing node.
				target = (SimpleValue) this.get_store().add_attribute_user(
						INPUTNAME$2);
			}
			target.setStringValue(inputName);
		}
	}

	/**
	 * Sets (as xml) the "inputName" attribute
	 */
	public void xsetInputName(XmlString inputName) {
		synchronized (monitor()) {
			this.check_orphaned();
			XmlString target = null;
			target = (XmlString) this.get_store().find_attribute_user(
					INPUTNAME$2);
			if (target == null) {
				target = (XmlString) this.get_store().add_attribute_user(
						INPUTNAME$2);
			}
			// Replaces the attribute's value with the given XmlString's value.
			target.set(inputName);
		}
	}

	/**
	 * An XML PropertyRestrictions(@http://www.opengis.net/eml/0.0.1).

	 * This is a complex type.
	 */
	public static class PropertyRestrictionsImpl extends
			XmlComplexContentImpl implements
			SimplePatternType.PropertyRestrictions {

		public PropertyRestrictionsImpl(SchemaType sType) {
			super(sType);
		}

		/**
		 * Name of each repeated child element held by a PropertyRestrictions element.
		 */
		private static final QName PROPERTYRESTRICTION$0 = new QName(
				"http://www.opengis.net/eml/0.0.1", "PropertyRestriction");

		/**
		 * Gets the "PropertyRestriction" element
		 */
		public SimplePatternType.PropertyRestrictions.PropertyRestriction[] getPropertyRestrictionArray() {
			synchronized (monitor()) {
				this.check_orphaned();
				// Gathers every PropertyRestriction child in document order, then copies it into
				// an array sized to match; with no children the result is an empty array, not
				// null.
				List<SimplePatternType.PropertyRestrictions.PropertyRestriction> targetList = new ArrayList<SimplePatternType.PropertyRestrictions.PropertyRestriction>();
				this.get_store().find_all_element_users(PROPERTYRESTRICTION$0,
						targetList);
				net.opengis.eml.x001.SimplePatternType.PropertyRestrictions.PropertyRestriction[] result = new PropertyRestriction[targetList
						.size()];
				targetList.toArray(result);
				return result;
			}
		}

		/**
		 * Gets ith "PropertyRestriction" element
		 */
		public SimplePatternType.PropertyRestrictions.PropertyRestriction getPropertyRestrictionArray(
				int i) {
			synchronized (monitor()) {
				this.check_orphaned();
				SimplePatternType.PropertyRestrictions.PropertyRestriction target = null;
				target = (SimplePatternType.PropertyRestrictions.PropertyRestriction) this
						.get_store().find_element_user(PROPERTYRESTRICTION$0, i);
				// A null lookup means i is past the last child; for example, with 2 children, i =
				// 2 throws here.
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				return (SimplePatternType.PropertyRestrictions.PropertyRestriction) target;
			}
		}

		/**
		 * Returns number of "PropertyRestriction" element
		 */
		public int sizeOfPropertyRestrictionArray() {
			synchronized (monitor()) {
				this.check_orphaned();
				// Counts the children live from the store, so the count reflects any earlier
				// insert or remove calls.
				return this.get_store().count_elements(PROPERTYRESTRICTION$0);
			}
		}

		/**
		 * Sets array of all "PropertyRestriction" element
		 */
		public void setPropertyRestrictionArray(
				net.opengis.eml.x001.SimplePatternType.PropertyRestrictions.PropertyRestriction[] propertyRestrictionArray) {
			synchronized (monitor()) {
				this.check_orphaned();
				// Delegates to the XMLBeans helper, which makes the run of PropertyRestriction
				// children match the given array.
				this.arraySetterHelper(propertyRestrictionArray,
						PROPERTYRESTRICTION$0);
			}
		}

		/**
		 * Sets ith "PropertyRestriction" element
		 */
		public void setPropertyRestrictionArray(
				int i,
				net.opengis.eml.x001.SimplePatternType.PropertyRestrictions.PropertyRestriction propertyRestriction) {
			synchronized (monitor()) {
				this.check_orphaned();
				SimplePatternType.PropertyRestrictions.PropertyRestriction target = null;
				target = (SimplePatternType.PropertyRestrictions.PropertyRestriction) this
						.get_store().find_element_user(PROPERTYRESTRICTION$0, i);
				// Unlike the single-element setter above, this never creates a node: an index
				// beyond the existing children throws, and insertNew or addNew must be used to
				// grow the list.
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				target.set(propertyRestriction);
			}
		}

		/**
		 * Inserts and returns a new empty value (as xml) as the ith
		 * "PropertyRestriction" element
		 */
		public SimplePatternType.PropertyRestrictions.PropertyRestriction insertNewPropertyRestriction(
				int i) {
			synchronized (monitor()) {
				this.check_orphaned();
				SimplePatternType.PropertyRestrictions.PropertyRestriction target = null;
				// The new empty child takes index i and later children shift up by one; with
				// children A, B, inserting at 1 gives A, new, B.
				target = (SimplePatternType.PropertyRestrictions.PropertyRestriction) this
						.get_store().insert_element_user(PROPERTYRESTRICTION$0,
								i);
				return target;
			}
		}

		/**
		 * Appends and returns a new empty value (as xml) as the last
		 * "PropertyRestriction" element
		 */
		public SimplePatternType.PropertyRestrictions.PropertyRestriction addNewPropertyRestriction() {
			synchronized (monitor()) {
				this.check_orphaned();
				SimplePatternType.PropertyRestrictions.PropertyRestriction target = null;
				target = (SimplePatternType.PropertyRestrictions.PropertyRestriction) this
						.get_store().add_element_user(PROPERTYRESTRICTION$0);
				return target;
			}
		}

		/**
		 * Removes the ith "PropertyRestriction" element
		 */
		public void removePropertyRestriction(int i) {
			synchronized (monitor()) {
				this.check_orphaned();
				// Later children shift down by one, so after removing index 0 the former index 1
				// becomes index 0.
				this.get_store().remove_element(PROPERTYRESTRICTION$0, i);
			}
		}

		/**
		 * An XML PropertyRestriction(@http://www.opengis.net/eml/0.0.1).

		 * This is a complex type.
		 */
		public static class PropertyRestrictionImpl extends
				XmlComplexContentImpl implements
				SimplePatternType.PropertyRestrictions.PropertyRestriction {

			public PropertyRestrictionImpl(SchemaType sType) {
				super(sType);
			}

			/**
			 * Both child element names are in the swex namespace, not the eml namespace used by
			 * the enclosing types.
			 */
			private static final QName PROPERTYNAME$0 = new QName(
					"http://www.opengis.net/swex/0.0.1", "PropertyName");
			private static final QName PROPERTYVALUE$2 = new QName(
					"http://www.opengis.net/swex/0.0.1", "PropertyValue");

			/**
			 * Gets the "PropertyName" element
			 */
			public String getPropertyName() {
				synchronized (monitor()) {
					this.check_orphaned();
					SimpleValue target = null;
					target = (SimpleValue) this.get_store().find_element_user(
							PROPERTYNAME$0, 0);
					if (target == null) {
						return null;
					}
					// Returns the element's text content; an absent PropertyName gives null.
					return target.getStringValue();
				}
			}

			/**
			 * Gets (as xml) the "PropertyName" element
			 */
			public XmlString xgetPropertyName() {
				synchronized (monitor()) {
					this.check_orphaned();
					XmlString target = null;
					target = (XmlString) this.get_store().find_element_user(
							PROPERTYNAME$0, 0);
					// Null when the element is absent; no node is created on read.
					return target;
				}
			}

			/**
			 * Sets the "PropertyName" element
			 */
			public void setPropertyName(String propertyName) {
				synchronized (monitor()) {
					this.check_orphaned();
					SimpleValue target = null;
					target = (SimpleValue) this.get_store().find_element_user(
							PROPERTYNAME$0, 0);
					// Created on first set only, keeping at most one PropertyName written through
					// this method.
					if (target == null) {
						target = (SimpleValue) this.get_store()
								.add_element_user(PROPERTYNAME$0);
					}
					target.setStringValue(propertyName);
				}
			}

			/**
			 * Sets (as xml) the "PropertyName" element
			 */
			public void xsetPropertyName(XmlString propertyName) {
				synchronized (monitor()) {
					this.check_orphaned();
					XmlString target = null;
					target = (XmlString) this.get_store().find_element_user(
							PROPERTYNAME$0, 0);
					if (target == null) {
						target = (XmlString) this.get_store().add_element_user(
								PROPERTYNAME$0);
					}
					// Replaces the element's value with the given XmlString's value.
					target.set(propertyName);
				}
			}

			/**
			 * Gets the "PropertyValue" element
			 */
			public PropertyValueDocument.PropertyValue getPropertyValue() {
				synchronized (monitor()) {
					this.check_orphaned();
					PropertyValueDocument.PropertyValue target = null;
					target = (PropertyValueDocument.PropertyValue) this
							.get_store().find_element_user(PROPERTYVALUE$2, 0);
					// An absent PropertyValue yields null.
					if (target == null) {
						return null;
					}
					return target;
				}
			}

			/**
			 * Sets the "PropertyValue" element
			 */
			public void setPropertyValue(PropertyValueDocument.PropertyValue propertyValue) {
				synchronized (monitor()) {
					this.check_orphaned();
					PropertyValueDocument.PropertyValue target = null;
					target = (PropertyValueDocument.PropertyValue) this
							.get_store().find_element_user(PROPERTYVALUE$2, 0);
					// Reuses the first PropertyValue if present, so repeated sets overwrite it.
					if (target == null) {
						target = (PropertyValueDocument.PropertyValue) this
								.get_store().add_element_user(PROPERTYVALUE$2);
					}
					target.set(propertyValue);
				}
			}

			/**
			 * Appends and returns a new empty "PropertyValue" element
			 */
			public PropertyValueDocument.PropertyValue addNewPropertyValue() {
				synchronized (monitor()) {
					this.check_orphaned();
					PropertyValueDocument.PropertyValue target = null;
					// Appends even when a PropertyValue already exists; the getter and setter then
					// act only on the first one.
					target = (PropertyValueDocument.PropertyValue) this
							.get_store().add_element_user(PROPERTYVALUE$2);
					return target;
				}
			}
		}
	}
}
