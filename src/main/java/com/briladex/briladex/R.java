package com.briladex.briladex;

public final class R {
}
