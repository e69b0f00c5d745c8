package ru.melvivan.esport.shared;

public final class R {
    private R() {
    }
}
