// Stand-in for ksoap2-android, which no registry here serves: the members the app calls only.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An element with children: a request method with its parameters, or a reply element whose
 * properties are its child elements, in order (a SoapObject for an element with children, its
 * text as a String otherwise).
 */
public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    /** Throws IndexOutOfBoundsException past the last property, as an empty table does. */
    public Object getProperty(int index) {
        return values.get(index);
    }

    public int getPropertyCount() {
        return values.size();
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public String getPropertyName(int index) {
        return names.get(index);
    }

    @Override
    public String toString() {
        return name + values;
    }
}
