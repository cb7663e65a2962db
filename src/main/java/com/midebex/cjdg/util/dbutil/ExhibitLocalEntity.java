package com.midebex.cjdg.util.dbutil;

public class ExhibitLocalEntity {
}
