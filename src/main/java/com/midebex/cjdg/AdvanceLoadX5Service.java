package com.midebex.cjdg;

public class AdvanceLoadX5Service {
}
