// Stand-in for baselib: emptiness of any value.
package com.example.tomasyb.baselib.util;

import java.util.Collection;

public class ObjectUtils {

    public static boolean isNotEmpty(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        return !(object instanceof Collection) || !((Collection<?>) object).isEmpty();
    }
}
