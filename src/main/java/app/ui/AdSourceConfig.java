package app.ui;

/** The load settings of one source of an ad unit (AdLoader). */
public class AdSourceConfig extends BaseConfig {
}
