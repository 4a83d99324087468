package common;

import logging.LoggerCompanion;

public final class Logger {
    public static final LoggerCompanion COMPANION = new LoggerCompanion();
}
