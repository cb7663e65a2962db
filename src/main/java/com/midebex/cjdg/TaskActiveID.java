package com.midebex.cjdg;

public class TaskActiveID {
}
