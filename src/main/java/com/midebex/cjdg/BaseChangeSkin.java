package com.midebex.cjdg;

public class BaseChangeSkin {
}
