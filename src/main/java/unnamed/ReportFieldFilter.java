package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/** Lets through only the fields the report bean's own class declares, and only those with a value. */
public class ReportFieldFilter implements PropertyFilter {
    private final Set<String> names = new HashSet<>();

    public ReportFieldFilter(Class<?> beanClass) {
        for (Field f : beanClass.getDeclaredFields()) names.add(f.getName());
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        return value != null && names.contains(name);
    }
}
