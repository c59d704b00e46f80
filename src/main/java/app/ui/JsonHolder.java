/*
 * Result type that keeps a raw JSONObject alongside what BaseResult holds for ResultData, read and
 * written through plain accessors.
 */
package app.ui;

import org.json.JSONObject;

public class JsonHolder extends BaseResult<ResultData>
{
    private JSONObject json;

    public JSONObject getJson()
    {
        return json;
    }

    public void setJson(JSONObject json)
    {
        this.json = json;
    }
}
