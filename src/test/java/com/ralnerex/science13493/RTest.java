/*
 * Reads each field of R's nested classes by reflection and checks that its id has top byte 0x7f, a
 * type byte owned by one class, and no repeats.
 */
package com.ralnerex.science13493;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepTheirPackageAndTypeBytesAndAreUnique() throws Exception {
        Class<?>[] types = R.class.getDeclaredClasses();
        Map<Integer, Class<?>> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : types) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first class seen claims a type byte. For id 0x7f020001 that byte is 0x02, so
                // a different class reaching it fails.
                assertSame(name, type, typeOwners.computeIfAbsent((id >> 16) & 0xff, b -> type));
                assertTrue(name + " repeats another id", ids.add(id));
            }
        }
        // More entries than classes would mean some class used two type bytes.
        assertEquals("one type byte a class", types.length, typeOwners.size());
    }
}
