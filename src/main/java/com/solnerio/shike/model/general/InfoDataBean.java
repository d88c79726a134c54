/*
 * Generic BasicBean reply whose data holds a single info value of type T.
 */
package com.solnerio.shike.model.general;

import com.solnerio.shike.model.BasicBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**获取单个具体数据的数据对象**/
public class InfoDataBean<T> extends BasicBean {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data{
        T info;

        public T getInfo() {
            return info;
        }

        public void setInfo(T info) {
            this.info = info;
        }

    }

    /**
     * The cast needs this object's runtime superclass to be parameterized, as in an anonymous new
     * InfoDataBean<X>(){}; the first argument X is paired with the raw InfoDataBean class.
     */
    public Type getType() {
        ParameterizedType type = (ParameterizedType) this.getClass().getGenericSuperclass();
        return new ParameterizedTypeImpl(InfoDataBean.class, new Type[]{type.getActualTypeArguments()[0]});
    }
}
