/*
 * Maps ksoap2 SoapObject trees onto plain Java objects by reflection. parseToSingle creates an
 * instance with the no-argument constructor. For each public setter it then reads the child
 * property named after that setter (optionally prefixed), converts its text to the parameter type
 * and invokes the setter; a failing setter is printed and skipped. parseToList and
 * parseToRequestResult apply this to child elements and keep only the items isOkData accepts.
 * getDataRootElement walks a fixed index path down to the data.
 */
package com.zlw.yingsoft.newsfly.request;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ResultParser implements IResultParser {
    boolean debug = false;
    final String TAG = ResultParser.class.getSimpleName();
    /**
     * This is created once from the overridable getSimpleDateFormat, so a subclass can change the
     * pattern. parseDate reuses this one instance for every call.
     */
    private SimpleDateFormat dateFormat = getSimpleDateFormat();

    protected SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd h:mm:ss");
    }

    @Override
    public SoapObject getDataRootElement(SoapObject response) {
        // The path is child 0, then its child 1, then that one's child 0. Each step is cast to
        // SoapObject, so a primitive anywhere on the path throws ClassCastException.
        SoapObject so = (SoapObject) response.getProperty(0);
        so = (SoapObject) so.getProperty(1);
        return (SoapObject) so.getProperty(0);
    }

    @Override
    public <T> List<T> parseToList(SoapObject el, Class<T> clazz) {
        List<T> listObj = new ArrayList<T>();
        for (int i = 0; i < el.getPropertyCount(); i++) {
            PrintLog.i(TAG, el.toString());
            // Every child must be a SoapObject; otherwise the ClassCastException is not caught
            // here and ends the whole parse.
            SoapObject ele = (SoapObject) el.getProperty(i);
            T beanObj = null;
            try {
                beanObj = parseToSingle(ele, clazz, null);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Children that fail to instantiate or fail isOkData are dropped, so the list can be
            // shorter than the child count.
            if (beanObj != null && isOkData(beanObj)){
                listObj.add(beanObj);
            }
        }
        return listObj;
    }

    /**看是不是正确的数据**/
    @Override
    public boolean isOkData(Object obj) {

        if (obj == null) {
            return false;
        }

        // 通过反射得到ID
        try {
            // getMethod finds only public getId methods, inherited ones included. An object whose
            // getId is missing or not public is accepted, while one whose getId returns null or
            // throws is rejected.
            Method m = obj.getClass().getMethod("getId");
            Object value = m.invoke(obj);
            if (value != null) {
                return true;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // 没有getId方法的对象视为正确数据
            return true;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public <T> T parseToSingle(SoapObject object, Class<T> clazz) throws InstantiationException, IllegalAccessException {
        return parseToSingle(object, clazz, null);
    }

    @Override
    public <T> T parseToSingle(SoapObject object, Class<T> clazz, String preFix) throws IllegalAccessException, InstantiationException {
        T obj = null;
        String preFixStr = "";
        // A prefix of " order " becomes "order_", so setName then reads the property "order_name".
        if (preFix != null) {
            preFixStr = preFix.trim() + "_";
        }
        // Failures here propagate to the caller, unlike the per-setter failures below.
        obj = clazz.newInstance();
        Method[] ms = clazz.getMethods();
        for (Method m : ms) {
            if (m.getName().startsWith("set")) {
                try {

                    DontParse annotation = m.getAnnotation(DontParse.class);
                    // A setter is skipped only when DontParse is present with value true.
                    if (annotation == null || (annotation != null && annotation.value() == false)) {
                        setValue(m, obj, object, preFixStr);
                    }
                } catch (Exception e) {
                    // For example, an empty value for an int field throws NumberFormatException.
                    // It is printed, the field keeps its default and the remaining setters still
                    // run.
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }

    private String getPropertyName(String methodName) {
        char[] chars = methodName.toCharArray();
        StringBuffer result = new StringBuffer(methodName.length());
        // Drops "set" and lower-cases the next letter unless the one after it is upper case:
        // setUserName gives userName, and setURL gives URL. A four-letter name such as setX
        // indexes past the array end, and parseToSingle then skips that setter.
        for (int i = 3; i < chars.length; i++) {
            char c = chars[i];
            if (i == 3 && !Character.isUpperCase(chars[i + 1])) {
                c = Character.toLowerCase(c);
            }
            result.append(c);
        }
        return result.toString();
    }

    private void setValue(Method m, Object obj, SoapObject object, String preFix) throws NumberFormatException, IllegalArgumentException, IllegalAccessException {
        String mName = m.getName();
        String propertyName = getPropertyName(mName);
        PrintLog.i(TAG, mName);
        Class paramType = m.getParameterTypes()[0];
        Object value = object.getProperty(preFix + propertyName);
        // 不能取到的值全部赋空
        if (!(value instanceof SoapPrimitive)) {
            PrintLog.w(TAG, "解析节点出错(此节点为空值.) propertyName="
                    + getPropertyName(m.getName()) + ",");
            // Nested objects and null become the empty string. For a String field this sets "", a
            // Boolean becomes false, numeric types throw NumberFormatException and a Date yields
            // null.
            value = "";
        }
        Object param = parseBaseDataType(value, paramType);
        // Null means the type is unsupported or a date failed to parse. The RuntimeException is
        // caught in parseToSingle, so that field stays unset.
        if (param == null) {
            PrintLog.w(TAG, "未知属性类型:" + paramType.toString());
            throw new RuntimeException("类型信息未知:" + paramType.toString());
        }
        try {
            m.invoke(obj, param);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    /**
     * 被扩充过的允许类型 byte,short,int,long,boolean,float,double,String,Date
     */
    private Object parseBaseDataType(Object value, Class<?> paramType) {
        String value_tmp = value.toString();
        Object param = null;
        if (paramType.equals(byte.class) || paramType.equals(Byte.class)) {
            param = Byte.valueOf(value_tmp);
        }
        if (paramType.equals(short.class) || paramType.equals(Short.class)) {
            param = Short.valueOf(value_tmp);
        }

        if (paramType.equals(int.class) || paramType.equals(Integer.class)) {
            param = Integer.valueOf(value_tmp);
        }

        if (paramType.equals(long.class) || paramType.equals(Long.class)) {
            param = Long.valueOf(value_tmp);
        }

        // Boolean.valueOf yields true only for "true" in any case; "1" or "yes" give false.
        if (paramType.equals(boolean.class) || paramType.equals(Boolean.class)) {
            param = Boolean.valueOf(value_tmp);
        }

        if (paramType.equals(float.class) || paramType.equals(Float.class)) {
            param = Float.valueOf(value_tmp);
        }

        if (paramType.equals(double.class) || paramType.equals(Double.class)) {
            param = Double.valueOf(value_tmp);
        }

        if (paramType.equals(String.class)) {
            param = value_tmp;
        }
        if (paramType.equals(Date.class)) {
            param = parseDate(value_tmp);
        }
        return param;
    }

    private Date parseDate(String value_tmp) {
        Date date = null;
        try {
            date = dateFormat.parse(value_tmp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        PrintLog.i(TAG, "解析出的Date为:" + date);
        return date;
    }

    @Override
    public <T> RequestResult<T> parseToRequestResult(SoapObject response, Class<T> resultType) {
        RequestResult result = null;
        try {
            // Fills RequestResult's own fields from the same response by name. setResults takes a
            // List, which parseBaseDataType does not support, so results stays unset until it is
            // assigned below.
            result = parseToSingle(response, RequestResult.class);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (result.getTotalCount() == 0) {
            result.setResults(new ArrayList());
        } else {
            List list = new ArrayList();
            PrintLog.i(TAG, "注意哦个数为:" + result.getTotalCount());
            // Items are taken by position, from 0 to totalCount-1, from the response itself, and
            // primitive children are skipped. For example, totalCount 3 over a primitive, an
            // object and an object yields at most two items.
            for (int i = 0; i < result.getTotalCount(); i++) {
                PrintLog.i(TAG, response.toString());
                Object obj = response.getProperty(i);
                if (obj instanceof SoapObject) {
                    T t = null;
                    try {
                        t = parseToSingle((SoapObject) obj, resultType, null);
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    if (t != null && isOkData(t)){
                        list.add(t);
                    }
                }
            }
            result.setResults(list);
        }
        return result;

    }

}
