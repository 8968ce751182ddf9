/*
 * A CountDownLatch with no added behaviour; waiting threads are released after the given number of
 * countDown calls.
 */
package app.latch;

import java.util.concurrent.CountDownLatch;

/**
 * 自定义的计数器栅栏
 *
 */


public class CountLatch extends CountDownLatch {

    /**
     * 构造函数
     * count -> 计数个数
     */
    public CountLatch(int count) {
        super(count);
    }
}
