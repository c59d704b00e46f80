package app.core.main.model.exam;

import java.util.List;

/** One page of the tests of a category. */
public class ExamListResponse {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /** A test: its id, title and one line about it. */
    public static class ListDTO {
        private int aid;
        private String title;
        private String desc;

        public int getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
