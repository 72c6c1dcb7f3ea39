package cl.prirevex.expresstools.utils.resource.bean;

/**
 * Class-path name of one resource file listed in resourceConfig.xml.
 */
public class ResourceFile
{
	private String m_resourceFile;

	public String getResourceFile()
	{
		return m_resourceFile;
	}

	public void setResourceFile(String p_resourceFile)
	{
		m_resourceFile = p_resourceFile;
	}
}
