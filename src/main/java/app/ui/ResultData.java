package app.ui;

/** The data of a JsonHolder result. */
public class ResultData {
}
