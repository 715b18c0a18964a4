/*
 * Writes a Bootstrap pager list whose links carry data-action markers (prev, next, reload) and
 * whose spans carry data-text markers (currentPage, numPages), each span starting with a dash. The
 * type attribute selects one of three layouts. Basic has prev, the current page, next and reload.
 * NumPages adds a total-pages span after the current page. ReloadOnly keeps only the reload link.
 * The labels default to English and can be replaced through the setters before doTag runs.
 */
package com.weldatia.eac.tags.bootstrap3;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * JSP table pager tag (produces table pager).
 */
public class TablePagerTag extends SimpleTagSupport
{
    /**
     * This is written as the id of the ul element. If it is left unset, Java string concatenation
     * writes the text null in its place.
     */
    private String id;

    /**
     * Defaults to basic. Any value other than the three handled in doTag throws
     * IllegalArgumentException without writing anything.
     */
    private String type = "basic";

    private String previousBtnLabel = "Previous";

    private String nextBtnLabel = "Next";

    private String reloadBtnLabel = "Reload";

    @Override
    public void doTag() throws JspException, IOException {
        PageContext pageContext = (PageContext) getJspContext();
        JspWriter out = pageContext.getOut();
        if (type.equals("basic")) {
            out.println("<ul id=\"" + id + "\" class=\"pager\">");
            // Each of the three layouts begins with this empty list item ahead of its links.
            out.println("<li></li>");
            out.println("<li><a data-action=\"prev\" href=\"#\">" + previousBtnLabel + "</a></li>");
            out.println("<li><span data-text=\"currentPage\">-</span></li>");
            out.println("<li><a data-action=\"next\" href=\"#\">" + nextBtnLabel + "</a></li>");
            out.println("<li><a data-action=\"reload\" data-busy=\"true\" href=\"#\">" + reloadBtnLabel + "</a></li>");
            out.println("</ul>");
        }
        else if (type.equals("numPages")) {
            out.println("<ul id=\"" + id + "\" class=\"pager\">");
            out.println("<li></li>");
            out.println("<li><a data-action=\"prev\" href=\"#\">" + previousBtnLabel + "</a></li>");
            // As written, this item shows "- / -", with one dash in each span.
            out.println("<li><span data-text=\"currentPage\">-</span> / <span data-text=\"numPages\">-</span></li>");
            out.println("<li><a data-action=\"next\" href=\"#\">" + nextBtnLabel + "</a></li>");
            out.println("<li><a data-action=\"reload\" data-busy=\"true\" href=\"#\">" + reloadBtnLabel + "</a></li>");
            out.println("</ul>");
        }
        else if (type.equals("reloadOnly")) {
            out.println("<ul id=\"" + id + "\" class=\"pager\">");
            out.println("<li></li>");
            out.println("<li><a data-action=\"reload\" data-busy=\"true\" href=\"#\">" + reloadBtnLabel + "</a></li>");
            out.println("</ul>");
        }
        else {
            throw new IllegalArgumentException("unknown pager type: " + type);
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPreviousBtnLabel(String previousBtnLabel) {
        this.previousBtnLabel = previousBtnLabel;
    }

    public void setNextBtnLabel(String nextBtnLabel) {
        this.nextBtnLabel = nextBtnLabel;
    }

    public void setReloadBtnLabel(String reloadBtnLabel) {
        this.reloadBtnLabel = reloadBtnLabel;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
