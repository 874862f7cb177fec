/*
 * Holds a list of ProjectPicBean items, each carrying one text field, pic_path. The list is null
 * until setProjectPic runs, and getProjectPic returns the stored reference itself.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class ProjectDetailsEntity {
    private List<ProjectPicBean> projectPic;

    public List<ProjectPicBean> getProjectPic() {
        return projectPic;
    }

    public void setProjectPic(List<ProjectPicBean> projectPic) {
        this.projectPic = projectPic;
    }

    public static class ProjectPicBean {
        private String pic_path;

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }
    }
}
