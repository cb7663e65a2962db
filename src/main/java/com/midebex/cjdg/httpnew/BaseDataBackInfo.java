package com.midebex.cjdg.httpnew;

public class BaseDataBackInfo<T> {
}
