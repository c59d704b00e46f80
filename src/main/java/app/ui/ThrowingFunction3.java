package app.ui;

import io.reactivex.annotations.Nullable;

/**
 * A functional interface (callback) that transforms three values into another and may throw a checked
 * exception.
 * 功能接口（回调），将三个值转换为另一个值，并可能抛出一个已检查的
 * 异常。
 * @param <T1> the first input value 第一个输入值
 * @param <T2> the second input value 第二个输入值
 * @param <T3> the third input value 第三个输入值
 * @param <R>  the output type 输出类型
 */
public interface ThrowingFunction3<T1, T2, T3, R> {
    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2, @Nullable T3 t3) throws Exception;
}
